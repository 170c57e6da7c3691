/*
 * Builds and opens a read-only 27-slot chest view of another player's stored profile. The profile
 * is found by the UUID that the given name resolves to. The constructor does all the work. It
 * checks that the profiles config has a section for that UUID, then reads the name, birthday, age,
 * status, location, joined, gender and wall values into item names or lore and puts each in a
 * fixed slot. WallPost reopens this view after a post or a cancel, passing back the profile
 * owner's name.
 */
package com.zalsafen.profiles.menus;

import com.zalsafen.profiles.CfgManager;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ProfileViewer {
	
	/**
	 * Config singleton whose profile data sits under top-level keys equal to a player's UUID
	 * string.
	 */
	CfgManager cf = CfgManager.getInstance();
	
	public ProfileViewer(Player p, String v){
		// Adding "" turns the UUID into the same string form used for the section key. If that
		// section is missing, the player only gets a message and no inventory opens.
		if(!(cf.getProfiles().contains(Bukkit.getOfflinePlayer(v).getUniqueId() + ""))){
			p.sendMessage("§cThis person does not have a profile.");
			return;
		}
		
        // In the 3x9 grid, slots 1, 3, 5 and 7 sit in the top row, 11, 13 and 15 in the middle
        // row, and 22 in the middle of the bottom row.
        Inventory inv = Bukkit.getServer().createInventory(null, 27, "§aProfile: " + v);
        
        ItemStack h = new ItemStack(Material.PLAYER_HEAD, 1, (short) 3);
	    SkullMeta sh = (SkullMeta) h.getItemMeta();
	    
	    sh.setOwner(v);
	    sh.setDisplayName("§bName: " + cf.getProfiles().getString(Bukkit.getOfflinePlayer(v).getUniqueId() + ".name"));
	    h.setItemMeta(sh);

	    inv.setItem(1, h);
	    
	    ItemStack birthdayItem = new ItemStack(Material.CAKE);
	    ItemMeta bi = birthdayItem.getItemMeta();
	    bi.setDisplayName("§dBirthday: " + cf.getProfiles().getString(Bukkit.getOfflinePlayer(v).getUniqueId() + ".birthday"));
	    birthdayItem.setItemMeta(bi);
	    
	    inv.setItem(3, birthdayItem);
	    
	    ItemStack ageItem = new ItemStack(Material.SIGN);
	    ItemMeta ai = ageItem.getItemMeta();
	    ai.setDisplayName("§6Age: " + cf.getProfiles().getString(Bukkit.getOfflinePlayer(v).getUniqueId() + ".age"));
	    ageItem.setItemMeta(ai);
	    
	    inv.setItem(5, ageItem);
	    
	    ItemStack statusItem = new ItemStack(Material.PAPER);
	    ItemMeta si = statusItem.getItemMeta();
	    si.setDisplayName("§3Status: ");
	    // The status text becomes a one-element lore list under a fixed title, rather than being
	    // appended to the display name like the other fields.
	    si.setLore(Arrays.asList(cf.getProfiles().getString(Bukkit.getOfflinePlayer(v).getUniqueId() + ".status")));
	    statusItem.setItemMeta(si);
	    
	    inv.setItem(7, statusItem);
	    
	    ItemStack locationItem = new ItemStack(Material.COMPASS);
	    ItemMeta li = locationItem.getItemMeta();
	    li.setDisplayName("§9Location: " + cf.getProfiles().getString(Bukkit.getOfflinePlayer(v).getUniqueId() + ".location"));
	    locationItem.setItemMeta(li);
	    
	    inv.setItem(11, locationItem);
	    
	    ItemStack joinItem = new ItemStack(Material.MAGMA_CREAM);
	    ItemMeta ji = joinItem.getItemMeta();
	    ji.setDisplayName("§5Date Joined: " + cf.getProfiles().getString(Bukkit.getOfflinePlayer(v).getUniqueId() + ".joined"));
	    joinItem.setItemMeta(ji);
	    
	    inv.setItem(13, joinItem);
	    
	    ItemStack genderItem = new ItemStack(Material.STICK);
	    ItemMeta gi = genderItem.getItemMeta();
	    gi.setDisplayName("§4Gender: " + cf.getProfiles().getString(Bukkit.getOfflinePlayer(v).getUniqueId() + ".gender"));
	    genderItem.setItemMeta(gi);
	    
	    inv.setItem(15, genderItem);
	    
	    ItemStack wallItem = new ItemStack(Material.SIGN);
	    ItemMeta wi = wallItem.getItemMeta();
	    wi.setDisplayName("§eWall:");
	    // Each wall entry is already formatted by WallPost as the author's name, a separator and
	    // the text, with the newest entry first.
	    wi.setLore(cf.getProfiles().getStringList(Bukkit.getOfflinePlayer(v).getUniqueId() + ".wall"));
	    wallItem.setItemMeta(wi);
	    
	    inv.setItem(22, wallItem);
	    
	    p.openInventory(inv);
	}

}
