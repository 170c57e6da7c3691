/*
 * Chat-driven wall poster. The Player constructor closes the menu and records in Main.wl which
 * profile name the player is posting to. The Listener instance then takes that player's next chat
 * line. A message over 50 characters is rejected and the entry is kept. A "cancel" or a valid post
 * removes the entry and reopens ProfileViewer for the target one tick later. Posts are stored
 * under the target's UUID as formatted strings, newest first.
 */
package com.zalsafen.profiles.menus;

import com.zalsafen.profiles.CfgManager;
import com.zalsafen.profiles.Main;

import java.util.Collections;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class WallPost implements Listener {
	
	CfgManager cf = CfgManager.getInstance();
	
	Main plugin;
	
	public WallPost(Main instance){
		plugin = instance;
	}
	
	public WallPost(Player p, String profile){
		p.closeInventory();
		Main.wl.put(p, profile);
		p.sendMessage("§e§lPlease enter your post for " + profile + ". Type §6§lcancel§e§l to cancel.");
	}
	
	@EventHandler
    public void onPlayerChat(AsyncPlayerChatEvent e){
    	if(Main.wl.containsKey(e.getPlayer())){
    		e.setCancelled(true);
    		if(e.getMessage().length() > 50){
    			e.getPlayer().sendMessage("§4§lPlease keep your post under 50 characters.");
    			return;
    		}
    		
    		if(e.getMessage().equalsIgnoreCase("cancel")){
    			// The target name is read before the entry is removed, because the delayed task
    			// runs after the removal.
    			String pl = Main.wl.get(e.getPlayer());
    			e.getPlayer().sendMessage("§c§lCancelled.");
    			Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable(){
	        		public void run(){
	        			new ProfileViewer(e.getPlayer(), pl);
	        		}
	        	}, 1L);
    			Main.wl.remove(e.getPlayer());
    			return;
    		}
    		
    		// Copied into a local so the anonymous Runnable can capture it after the map entry is
    		// gone.
    		final String pl = Main.wl.get(e.getPlayer());
    		
    		// Written and reopened one tick later on the main thread, since chat events arrive off it.
    		Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable(){
        		public void run(){
        			List<String> wall = cf.getProfiles().getStringList(Bukkit.getOfflinePlayer(pl).getUniqueId() + ".wall");
        			// Reversing makes the list oldest-first, so remove(0) drops the oldest post,
        			// add appends the new one, and reversing again puts the newest first. With
        			// exactly ten posts the wall stays at ten, while with fewer it grows by one.
        			if(wall.size() >= 10){
        				Collections.reverse(wall);
        				wall.remove(0);
        				wall.add("§9" + e.getPlayer().getName() + " §7> " + e.getMessage());
        				Collections.reverse(wall);
        			}
        			else{
        				Collections.reverse(wall);
        				wall.add("§9" + e.getPlayer().getName() + " §7> " + e.getMessage());
        				Collections.reverse(wall);
        			}
        			
        			cf.getProfiles().set(Bukkit.getOfflinePlayer(pl).getUniqueId() + ".wall", wall);
        			cf.saveProfiles();
        			new ProfileViewer(e.getPlayer(), pl);
        		}
        	}, 1L);
    		
    		// The entry is removed now, not inside the task, so another chat line sent before the
    		// task runs is not taken as a second post.
    		Main.wl.remove(e.getPlayer());
    		
    		e.getPlayer().sendMessage("§a§lPost made to " + pl + "'s wall.");
    	}
	}

}
