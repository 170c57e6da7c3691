/*
 * Offers a yes/no menu to each joining player whose UUID has no entry in the profiles data, and
 * records the choice. "Yes" writes default fields and the join time under the UUID and saves, so
 * the menu is not offered on later joins. "No" only closes the menu, so the offer repeats on every
 * join until it is accepted.
 */
package com.zalsafen.profiles;

import com.zalsafen.profiles.menus.WantToProfile;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;

public class FirstJoinListener implements Listener {
	CfgManager cf = CfgManager.getInstance();
	Main plugin;
	
	public FirstJoinListener(Main instance) {
        plugin = instance;
    }
	
	@EventHandler
	public void onFirstJoin(PlayerJoinEvent e) {
		// The UUID section exists once "yes" has written any field under it, and this check skips
		// those players.
		if (!cf.getProfiles().contains(e.getPlayer().getUniqueId() + "")) {
			 // The menu opens 20 ticks later, which is one second at the normal tick rate, on the
			 // main thread.
			 Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
	            public void run() {
	            	new WantToProfile(e.getPlayer());
	            }
	        }, 20L);
		}
	}
	
	@EventHandler
	public void onWantClick(InventoryClickEvent e) {
		// All clicks in this menu are cancelled so the two buttons cannot be taken out. Clicks on
		// other items do nothing.
		if (e.getInventory().getName().equals("§3§lDo you want a profile?")) {
			e.setCancelled(true);
			if (e.getCurrentItem() == null || !e.getCurrentItem().hasItemMeta() || !e.getCurrentItem().getItemMeta().hasDisplayName()) {
				return;
			}
			if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§2§lYes")) {
				yes((Player) e.getWhoClicked());
			} else if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§4§lNo")) {
				no((Player) e.getWhoClicked());
			}
		}
	}
	
	public void yes(Player p) {
		// Each field starts as a grey "None" marker, and gender starts as "Unspecified". The
		// editors test for this exact string, e.g. ChangeAge starts its counter at 1 when it finds
		// "§7None".
		cf.getProfiles().set(p.getUniqueId() + ".name", "§7None");
		cf.getProfiles().set(p.getUniqueId() + ".birthday", "§7None");
		cf.getProfiles().set(p.getUniqueId() + ".age", "§7None");
		cf.getProfiles().set(p.getUniqueId() + ".location", "§7None");
		cf.getProfiles().set(p.getUniqueId() + ".gender", "§7Unspecified");
		cf.getProfiles().set(p.getUniqueId() + ".status", "§7None");
		// The join time is stored as grey text in month/day/year order with a 24-hour clock.
		DateFormat df = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
		Date d = new Date();
		cf.getProfiles().set(p.getUniqueId() + ".joined", "§7" + df.format(d));
		cf.saveProfiles();
		p.closeInventory();
		p.sendMessage("§eYou have decided to have a profile.");
		p.sendMessage("§eUse '/status' to edit your profile.");
		p.sendMessage("§eUse '/status <player>' to view other player's profiles.");
	}
	
	public void no(Player p) {
		p.closeInventory();
		p.sendMessage("§eYou have decided not to have a profile.");
		p.sendMessage("§eUse '/status <player>' to view other player's profiles.");
	}
}
