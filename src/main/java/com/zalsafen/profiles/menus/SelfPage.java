/*
 * Opens the player's own profile as a 27-slot chest titled "§aEdit your profile", using
 * ProfileViewer's layout but reading from the player's own UUID. ToggleGender matches that exact
 * title to react to clicks. It also needs the gender item's display name to start with "§4Gender".
 * Gender is shown as three lore lines, with one marked "§a> " and the rest "§c", which is the
 * format ToggleGender's cycle rotates. StatusUpdate reopens this page after a status edit or a
 * cancel.
 */
package com.zalsafen.profiles.menus;

import com.zalsafen.profiles.CfgManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class SelfPage {

	CfgManager cf = CfgManager.getInstance();
	
	public SelfPage(Player p){
        Inventory inv = Bukkit.getServer().createInventory(null, 27, "§aEdit your profile");
        
        ItemStack h = new ItemStack(Material.PLAYER_HEAD, 1);
	    SkullMeta sh = (SkullMeta) h.getItemMeta();
	    
	    sh.setOwner(p.getName());
	    sh.setDisplayName("§bName: " + cf.getProfiles().getString(p.getUniqueId() + ".name"));
	    h.setItemMeta(sh);

	    inv.setItem(1, h);
	    
	    ItemStack birthdayItem = new ItemStack(Material.CAKE);
		ItemMeta bi = birthdayItem.getItemMeta();
		bi.setDisplayName("§dBirthday: " + cf.getProfiles().getString(p.getUniqueId() + ".birthday"));
		birthdayItem.setItemMeta(bi);
		
		inv.setItem(3, birthdayItem);
	    
	    ItemStack ageItem = new ItemStack(Material.DEAD_BUSH);
		ItemMeta ai = ageItem.getItemMeta();
		ai.setDisplayName("§6Age: " + cf.getProfiles().getString(p.getUniqueId() + ".age"));
		ageItem.setItemMeta(ai);
		
		inv.setItem(5, ageItem);
		
		ItemStack statusItem = new ItemStack(Material.PAPER);
	    ItemMeta si = statusItem.getItemMeta();
	    si.setDisplayName("§3Status: ");
	    si.setLore(Arrays.asList(cf.getProfiles().getString(p.getUniqueId() + ".status")));
	    statusItem.setItemMeta(si);
	    
	    inv.setItem(7, statusItem);
		
		ItemStack locationItem = new ItemStack(Material.COMPASS);
	    ItemMeta li = locationItem.getItemMeta();
	    li.setDisplayName("§9Location: " + cf.getProfiles().getString(p.getUniqueId() + ".location"));
	    locationItem.setItemMeta(li);
	    
	    inv.setItem(11, locationItem);
		    
		// Gender is stored as "§7" plus the option text, and each known value gets the list with
		// its own option marked. For example, "§7Male" gives "§cUnspecified", "§a> Male",
		// "§cFemale". Any other stored value leaves the list empty, so the item shows no options.
		List<String> genders = new ArrayList<String>();
	    String currgender = cf.getProfiles().getString(p.getUniqueId() + ".gender");
	    
	    if(currgender.equals("§7Unspecified")){
	    	genders.add("§a> Unspecified");
	    	genders.add("§cMale");
	    	genders.add("§cFemale");
	    }
	    else if(currgender.equals("§7Male")){
	    	genders.add("§cUnspecified");
	    	genders.add("§a> Male");
	    	genders.add("§cFemale");
	    }
	    else if(currgender.equals("§7Female")){
	    	genders.add("§cUnspecified");
	    	genders.add("§cMale");
	    	genders.add("§a> Female");
	    }
	    
	    ItemStack genderItem = new ItemStack(Material.STICK);
	    ItemMeta gi = genderItem.getItemMeta();
	    gi.setDisplayName("§4Gender");
	    gi.setLore(genders);
	    genderItem.setItemMeta(gi);
	    
	    ItemStack wallItem = new ItemStack(Material.SIGN);
	    ItemMeta wi = genderItem.getItemMeta();
	    wi.setDisplayName("§eWall");
	    wi.setLore(cf.getProfiles().getStringList(p.getUniqueId() + ".wall"));
	    wallItem.setItemMeta(wi);
	    
	    // Gender in slot 15 and the wall in slot 22 match ProfileViewer's positions.
	    inv.setItem(15, genderItem);
	    inv.setItem(22, wallItem);
	    
	    p.openInventory(inv);
	}
	
}
