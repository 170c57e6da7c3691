/*
 * Lets a player set an age with a menu counter. The Player constructor opens a 27-slot menu with
 * the current age on a gold block in slot 13 and a save button in slot 26, and the registered
 * instance handles the clicks. Between clicks the age exists only in the gold block's display
 * name. Each click parses it, steps it within 1 to 100 and replaces the block, and save copies the
 * number into the profile before constructing SelfPage.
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

public class ChangeAge implements Listener {
CfgManager cf = CfgManager.getInstance();
	
	public ChangeAge() {}

	public ChangeAge(Player p) {
		Inventory inv = Bukkit.getServer().createInventory(null, 27, "§aChange Age");
		
		int age = 1;
		// A stored age is grey text such as "§742". Any value other than the "§7None" marker has
		// the colour code stripped and is parsed, giving 42.
		if (!(cf.getProfiles().getString(p.getUniqueId() + ".age").equals("§7None"))) {
			age = Integer.parseInt(cf.getProfiles().getString(p.getUniqueId() + ".age").replaceAll("§7", ""));
		}
		
		ItemStack agei = new ItemStack(Material.GOLD_BLOCK);
		ItemMeta a = agei.getItemMeta();
		// The click handler strips exactly this prefix to read the number back, so the two formats
		// must stay identical.
		a.setDisplayName("§6Age §e" + age);
		a.setLore(Arrays.asList("§7Left click to increase age", "§7Right click to decrease age"));
		agei.setItemMeta(a);
		inv.setItem(13, agei);
		
		ItemStack save = new ItemStack(Material.DIAMOND);
		ItemMeta s = save.getItemMeta();
		s.setDisplayName("§bSave");
		save.setItemMeta(s);
		inv.setItem(26, save);
		p.openInventory(inv);
	}
	
	@EventHandler
	public void onPlayerClick(InventoryClickEvent e) {
		if (e.getInventory().getName().equalsIgnoreCase("§aChange Age")) {
			e.setCancelled(true);
			if (e.getCurrentItem() == null || !e.getCurrentItem().hasItemMeta() || !e.getCurrentItem().getItemMeta().hasDisplayName()) {return;}
			if (e.getCurrentItem().getItemMeta().getDisplayName().startsWith("§6Age")) {
				// For example, "§6Age §e42" parses to 42.
				int currnumber = Integer.parseInt(e.getCurrentItem().getItemMeta().getDisplayName().replaceAll("§6Age §e", ""));
				// PICKUP_ALL comes from a plain left click and PICKUP_HALF from a right click.
				// Since the event is cancelled, the block only has its name replaced. A left click
				// at 100 or a right click at 1 returns unchanged.
				if (e.getAction() == InventoryAction.PICKUP_ALL) {
					if (currnumber >= 100) {return;}
					currnumber += 1;
					ItemStack agei = new ItemStack(Material.GOLD_BLOCK);
					ItemMeta a = agei.getItemMeta();
					a.setDisplayName("§6Age §e" + currnumber);
					a.setLore(Arrays.asList("§7Left click to increase age", "§7Right click to decrease age"));
					agei.setItemMeta(a);
					e.getInventory().setItem(13, agei);
				}
				if (e.getAction() == InventoryAction.PICKUP_HALF) {
					if (currnumber <= 1) {return;}
					currnumber -= 1;
					ItemStack agei = new ItemStack(Material.GOLD_BLOCK);
					ItemMeta a = agei.getItemMeta();
					a.setDisplayName("§6Age §e" + currnumber);
					a.setLore(Arrays.asList("§7Left click to increase age", "§7Right click to decrease age"));
					agei.setItemMeta(a);
					e.getInventory().setItem(13, agei);
				}
			}
			// Save reads slot 13 rather than the clicked item, which is the diamond. An age of 42
			// is stored as "§742", the form the constructor parses.
			if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§bSave")) {
				String age = e.getInventory().getItem(13).getItemMeta().getDisplayName().replaceAll("§6Age §e", "");
				cf.getProfiles().set(e.getWhoClicked().getUniqueId() + ".age", "§7" + age);
				cf.saveProfiles();
				new SelfPage((Player)e.getWhoClicked());
			}
		}
	}
}
