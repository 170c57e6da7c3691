/*
 * Reacts to clicks in the self-edit menu by rotating the marked gender option and saving it. The
 * handler finds the menu by its title and the item by a "§4Gender" name prefix. It swaps in the
 * cycled item, then stores whichever lore line now carries "§a> " in the "§7"-prefixed form that
 * SelfPage reads back.
 */
package com.zalsafen.profiles.menus;

import com.zalsafen.profiles.CfgManager;

import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ToggleGender implements Listener {
	
	CfgManager cf = CfgManager.getInstance();
	
	@EventHandler
	public void onPlayerToggle(InventoryClickEvent e){
		if(e.getInventory().getName().equals("§aEdit your profile")){
			if(e.getCurrentItem() == null || !e.getCurrentItem().hasItemMeta() || !e.getCurrentItem().getItemMeta().hasDisplayName() || !(e.getCurrentItem().getItemMeta().getDisplayName().startsWith("§4Gender"))){
				return;
			}	
			e.setCurrentItem(cycle(e.getCurrentItem()));
			for(String s : e.getCurrentItem().getItemMeta().getLore()){
				if(s.startsWith("§a> ")){
					// For example, "§a> Female" is stored as "§7Female".
					cf.getProfiles().set(e.getWhoClicked().getUniqueId() + ".gender", "§7" + s.replaceAll("§a> ", ""));
					cf.saveProfiles();
				}
			}
		}
	}
	
	public ItemStack cycle(ItemStack item){
		List<String> lore = item.getItemMeta().getLore();
		
		// Moves the marker down one line and wraps from the last line to the first. With
		// Unspecified, Male, Female and index 2 marked, index 2 becomes "§cFemale" and index 0
		// becomes "§a> Unspecified". The break stops the loop so the newly marked line is not
		// moved again.
		for(int i = 0; i < lore.size(); i++){
			if(lore.get(i).startsWith("§a>")){
				if(i == lore.size() - 1){
					lore.set(i, "§c" + (lore.get(i).replaceAll("§a> ", "")));
					lore.set(0, "§a> " + (lore.get(0)).replaceAll("§c", ""));
				}
				else{
					lore.set(i, "§c" + (lore.get(i).replaceAll("§a> ", "")));
		    		lore.set(i + 1, "§a> " + (lore.get(i + 1)).replaceAll("§c", ""));
				}
	    		break;
			}
		}
		
		ItemMeta meta = item.getItemMeta();
		meta.setLore(lore);
		item.setItemMeta(meta);
		
		return item;
	}
	
}
