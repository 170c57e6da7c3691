/*
 * Chat-driven status editor. The Player constructor closes the menu and adds the player to the
 * shared Main.sl set. The Listener instance, built with the plugin, then takes that player's next
 * chat line. A "cancel" or a valid status removes the player from the set, and the save and the
 * reopening of SelfPage are scheduled one tick later on the main thread.
 */
package com.zalsafen.profiles.menus;

import com.zalsafen.profiles.CfgManager;
import com.zalsafen.profiles.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class StatusUpdate implements Listener {
	
	CfgManager cf = CfgManager.getInstance();
	
	Main plugin;
	
	public StatusUpdate(Main instance){
		plugin = instance;
	}
	
	public StatusUpdate(Player p){
		p.closeInventory();
		Main.sl.add(p);
		p.sendMessage("§e§lPlease enter your status update. Type §6§lcancel §e§lto cancel.");
	}
	
	@EventHandler
    public void onPlayerChat(AsyncPlayerChatEvent e){
    	if(Main.sl.contains(e.getPlayer())){
    		// Cancelling the event keeps the typed status out of public chat.
    		e.setCancelled(true);
    		if(e.getMessage().length() > 50){
    			e.getPlayer().sendMessage("§4§lPlease keep your status under 50 characters.");
    			return;
    		}
    		// Removal happens only after the length check. A message over 50 characters therefore
    		// keeps the prompt active, and the player can simply type again.
    		Main.sl.remove(e.getPlayer());
    		
    		if(e.getMessage().equalsIgnoreCase("cancel")){
    			e.getPlayer().sendMessage("§c§lCancelled.");
    			Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable(){
 	        		public void run(){
 	        			new SelfPage(e.getPlayer());
 	        		}
 	        	}, 1L);
    			return;
    		}
    		
    		Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable(){
        		public void run(){
        			// Stored on the main thread with a "§f" prefix, which the lore line shows as-is.
        			cf.getProfiles().set(e.getPlayer().getUniqueId() + ".status", "§f" + e.getMessage());
        			cf.saveProfiles();
        			new SelfPage(e.getPlayer());
        		}
        	}, 1L);
    		
    		// This is sent straight away from the chat thread, before the scheduled task has
    		// written the value.
    		e.getPlayer().sendMessage("§a§lUpdated status.");
    	}
	}

}
