/*
 * Builds a named item stack. Each constructor sets the material, edits the item meta's display
 * name and, where given, its lore, then writes the meta back.
 */
package com.zalsafen.profiles;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CreateItem extends ItemStack {
	public CreateItem(Material m, String name, List<String> lore) {
		this.setType(m);
		ItemMeta me = this.getItemMeta();
		me.setDisplayName(name);
		me.setLore(lore);
		// Without this call, the name and lore set above do not reach the item.
		this.setItemMeta(me);
	}
	public CreateItem(Material m, String name) {
		this.setType(m);
		ItemMeta me = this.getItemMeta();
		me.setDisplayName(name);
		this.setItemMeta(me);
	}
	public CreateItem(int id, String name, List<String> lore) {
		this.setType(Material.getMaterial(id + ""));
		ItemMeta me = this.getItemMeta();
		me.setDisplayName(name);
		me.setLore(lore);
		this.setItemMeta(me);
	}
}
