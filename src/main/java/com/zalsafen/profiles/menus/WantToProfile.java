/*
 * Opens a 9-slot yes/no prompt asking whether the player wants a profile. The "Yes" emerald block
 * fills slots 0 to 3 and the "No" redstone block fills slots 5 to 8, leaving slot 4 empty between
 * them. The constructor only builds and opens the menu and keeps no record of the answer.
 */
package com.zalsafen.profiles.menus;

import com.zalsafen.profiles.CfgManager;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class WantToProfile {
	
	CfgManager cf = CfgManager.getInstance();
	
	public WantToProfile(Player p){
        Inventory inv = Bukkit.getServer().createInventory(null, 9, "§3§lDo you want a profile?");
        
        ItemStack yes = new ItemStack(Material.EMERALD_BLOCK);
        ItemMeta me = yes.getItemMeta();
        me.setDisplayName("§2§lYes");
        yes.setItemMeta(me);
        ItemStack no = new ItemStack(Material.REDSTONE_BLOCK);
        ItemMeta me2 = yes.getItemMeta();
        me2.setDisplayName("§4§lNo");
        no.setItemMeta(me2);
        
        // One yes item and one no item are reused across each half, so a click anywhere in a half
        // carries the same display name.
        inv.setItem(0, yes);
        inv.setItem(1, yes);
        inv.setItem(2, yes);
        inv.setItem(3, yes);
        
        inv.setItem(5, no);
        inv.setItem(6, no);
        inv.setItem(7, no);
        inv.setItem(8, no);
        
        p.openInventory(inv);
	}
}
