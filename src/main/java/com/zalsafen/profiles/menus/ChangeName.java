package com.zalsafen.profiles.menus;

import com.zalsafen.profiles.CfgManager;
import com.zalsafen.profiles.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChangeName implements Listener {
	CfgManager cf = CfgManager.getInstance();
	Main plugin;
	
	public ChangeName(Main instance) {
        plugin = instance;
    }
	
	/**
	 * Closes the menu and waits for the player's next chat line as their name.
	 */
	public ChangeName(Player p) {
		p.closeInventory();
		Main.nl.add(p);
		p.sendMessage("§e§lPlease enter your §nfirst§e§l name. Type §6§lcancel§e§l to cancel.");
	}
	
	@EventHandler
	public void onPlayerChat(AsyncPlayerChatEvent e) {
		if (Main.nl.contains(e.getPlayer())) {
			e.setCancelled(true);
			// Over 50 characters, the player stays in Main.nl and their next line is read instead.
			if (e.getMessage().length() > 50) {
				e.getPlayer().sendMessage("§4§lPlease keep your name under 50 characters.");
				return;
			}
			Main.nl.remove(e.getPlayer());
			// "cancel" in any letter case leaves the stored name untouched.
			if (e.getMessage().equalsIgnoreCase("cancel")) {
				e.getPlayer().sendMessage("§c§lCancelled.");
				Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
		            public void run() {
		            	new SelfPage(e.getPlayer());
		            }
		        }, 1L);
				return;
			}
			// Only the first word is kept, e.g. "first second" is stored as "§7first".
			// The name is saved and the profile page reopened one tick later on the main thread,
			// outside the asynchronous chat event.
			Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
	            public void run() {
	            	cf.getProfiles().set(e.getPlayer().getUniqueId() + ".name", "§7" + e.getMessage().split(" ")[0]);
	            	cf.saveProfiles();
	            	new SelfPage(e.getPlayer());
	            }
	        }, 1L);
			e.getPlayer().sendMessage("§a§lName changed.");
		}
	}
}
