/*
 * Collects a player's location as a chat reply. The Player constructor closes the menu, adds the
 * player to Main.ll and sends a prompt, and the registered instance takes that player's next chat
 * message. Replies over 50 characters are rejected and the player keeps waiting. "cancel" or a
 * valid reply removes the player from the list, and the profile update and menu opening are
 * scheduled one tick later on the main thread.
 */
package com.zalsafen.profiles.menus;

import com.zalsafen.profiles.CfgManager;
import com.zalsafen.profiles.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChangeLocation implements Listener {
	CfgManager cf = CfgManager.getInstance();
	Main plugin;
	
	public ChangeLocation(Main instance) {
        plugin = instance;
    }
	
	public ChangeLocation(Player p) {
		p.closeInventory();
		Main.ll.add(p);
		p.sendMessage("§e§lPlease enter your location. Type §6§lcancel§e§l to cancel.");
	}
	
	@EventHandler
	public void onPlayerChat(AsyncPlayerChatEvent e) {
		if (Main.ll.contains(e.getPlayer())) {
			// Cancelling keeps the reply out of public chat.
			e.setCancelled(true);
			// This check runs before removal, so an overlong reply leaves the player in the list
			// for another try. Exactly 50 characters is accepted.
			if (e.getMessage().length() > 50) {
				e.getPlayer().sendMessage("§4§lPlease keep your location under 50 characters.");
				return;
			}
			Main.ll.remove(e.getPlayer());
			// Matching ignores case, so "CANCEL" also cancels, and the stored location stays
			// unchanged.
			if (e.getMessage().equalsIgnoreCase("cancel")) {
				e.getPlayer().sendMessage("§c§lCancelled.");
				// The chat event may run off the main thread, so opening the menu is moved onto
				// the main thread one tick later.
				Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
		            public void run() {
		            	new SelfPage(e.getPlayer());
		            }
		        }, 1L);
				return;
			}
			Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
	            public void run() {
	            	// The whole message, spaces included, is stored with a grey prefix, e.g. "my
	            	// town" becomes "§7my town".
	            	cf.getProfiles().set(e.getPlayer().getUniqueId() + ".location", "§7" + e.getMessage());
	            	cf.saveProfiles();
	            	new SelfPage(e.getPlayer());
	            }
	        }, 1L);
			// The confirmation is sent right away, before the scheduled save runs.
			e.getPlayer().sendMessage("§a§lLocation changed.");
		}
	}
}
