/*
 * Lets a player set a birthday with two menu counters. The Player constructor opens a 27-slot menu
 * with month on a gold block in slot 12, day in slot 14 and a save button in slot 26, and the
 * registered no-argument instance handles the clicks. The counters live in the blocks' display
 * names and are bounded separately: month 1 to 12 and day 1 to 31. Save writes them as
 * "§7month/day" and constructs SelfPage for the player.
 */
package com.zalsafen.profiles.menus;

import com.zalsafen.profiles.CfgManager;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ChangeBirthday implements Listener {
	CfgManager cf = CfgManager.getInstance();
	Player p;
	
	public ChangeBirthday() {}

	public ChangeBirthday(Player player) {
		p = player;
		Inventory inv = Bukkit.getServer().createInventory(null, 27, "§aChange Birthday");
		
		int month = 1;
		// Stored birthdays look like "§73/14". Splitting on "/" gives "§73" and "14", and each
		// part has "§7" stripped before parsing, giving month 3 and day 14.
		if (!(cf.getProfiles().getString(player.getUniqueId() + ".birthday").equals("§7None"))) {
			month = Integer.parseInt(cf.getProfiles().getString(player.getUniqueId() + ".birthday").split("/")[0].replaceAll("§7", ""));
		}
		
		int day = 1;
		if (!(cf.getProfiles().getString(player.getUniqueId() + ".birthday").equals("§7None"))) {
			day = Integer.parseInt(cf.getProfiles().getString(player.getUniqueId() + ".birthday").split("/")[1].replaceAll("§7", ""));
		}
		
		ItemStack monthItem = new ItemStack(Material.GOLD_BLOCK);
		ItemMeta mi = monthItem.getItemMeta();
		mi.setDisplayName("§6Month §e" + month);
		mi.setLore(Arrays.asList("§7Left click to increase month", "§7Right click to decrease month"));
		monthItem.setItemMeta(mi);
		// The handler's replacement blocks and the save branch both use slots 12 and 14, so these
		// positions must change together.
		inv.setItem(12, monthItem);
		
		ItemStack dayItem = new ItemStack(Material.GOLD_BLOCK);
		ItemMeta di = dayItem.getItemMeta();
		di.setDisplayName("§6Day §e" + day);
		di.setLore(Arrays.asList("§7Left click to increase day", "§7Right click to decrease day"));
		dayItem.setItemMeta(di);
		inv.setItem(14, dayItem);
		
		ItemStack save = new ItemStack(Material.DIAMOND);
		ItemMeta s = save.getItemMeta();
		s.setDisplayName("§bSave");
		save.setItemMeta(s);
		inv.setItem(26, save);
	
		player.openInventory(inv);
	}
	
	@EventHandler
	public void onDateChange(InventoryClickEvent e) {
		if (e.getInventory().getName().equalsIgnoreCase("§aChange Birthday")) {
			e.setCancelled(true);
			if (e.getCurrentItem() == null || !e.getCurrentItem().hasItemMeta() || !e.getCurrentItem().getItemMeta().hasDisplayName()) {return;}
			if (e.getCurrentItem().getItemMeta().getDisplayName().startsWith("§6Month")) {
				// For example, "§6Month §e3" parses to 3.
				int currnumber = Integer.parseInt(e.getCurrentItem().getItemMeta().getDisplayName().replaceAll("§6Month §e", ""));
				if (e.getAction() == InventoryAction.PICKUP_ALL) {
					// A left click stops at 12 and a right click stops at 1, so the month stays
					// within 1 to 12.
					if (currnumber >= 12) {return;}
					currnumber += 1;
					ItemStack monthItem = new ItemStack(Material.GOLD_BLOCK);
					ItemMeta mi = monthItem.getItemMeta();
					mi.setDisplayName("§6Month §e" + currnumber);
					mi.setLore(Arrays.asList("§7Left click to increase month", "§7Right click to decrease month"));
					monthItem.setItemMeta(mi);
					e.getInventory().setItem(12, monthItem);
				}
				if (e.getAction() == InventoryAction.PICKUP_HALF) {
					
					if (currnumber <= 1) {return;}
					currnumber -= 1;
					ItemStack monthItem = new ItemStack(Material.GOLD_BLOCK);
					ItemMeta mi = monthItem.getItemMeta();
					mi.setDisplayName("§6Month §e" + currnumber);
					mi.setLore(Arrays.asList("§7Left click to increase month", "§7Right click to decrease month"));
					monthItem.setItemMeta(mi);
					e.getInventory().setItem(12, monthItem);
				}
			}
			// The day counter works like the month counter but on slot 14, within 1 to 31. The
			// display-name prefixes differ, so only one branch matches a click.
			if (e.getCurrentItem().getItemMeta().getDisplayName().startsWith("§6Day")) {
				int currnumber = Integer.parseInt(e.getCurrentItem().getItemMeta().getDisplayName().replaceAll("§6Day §e", ""));
				if (e.getAction() == InventoryAction.PICKUP_ALL) {
					if (currnumber >= 31) {return;}
					currnumber += 1;
					ItemStack dayItem = new ItemStack(Material.GOLD_BLOCK);
					ItemMeta di = dayItem.getItemMeta();
					di.setDisplayName("§6Day §e" + currnumber);
					di.setLore(Arrays.asList("§7Left click to increase day", "§7Right click to decrease day"));
					dayItem.setItemMeta(di);
					e.getInventory().setItem(14, dayItem);
				}
				if (e.getAction() == InventoryAction.PICKUP_HALF) {
					if (currnumber <= 1) {return;}
					currnumber -= 1;
					ItemStack dayItem = new ItemStack(Material.GOLD_BLOCK);
					ItemMeta di = dayItem.getItemMeta();
					di.setDisplayName("§6Day §e" + currnumber);
					di.setLore(Arrays.asList("§7Left click to increase day", "§7Right click to decrease day"));
					dayItem.setItemMeta(di);
					e.getInventory().setItem(14, dayItem);
				}
			}
			// Month "§6Month §e3" and day "§6Day §e14" are saved as "§73/14", the form the
			// constructor splits and parses.
			if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§bSave")) {
				String month = e.getInventory().getItem(12).getItemMeta().getDisplayName().replaceAll("§6Month §e", "");
				String day = e.getInventory().getItem(14).getItemMeta().getDisplayName().replaceAll("§6Day §e", "");
				cf.getProfiles().set(e.getWhoClicked().getUniqueId() + ".birthday", "§7" + month + "/" + day);
				cf.saveProfiles();
				new SelfPage((Player)e.getWhoClicked());
			}
		}
	}
}
