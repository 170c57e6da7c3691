/*
 * Routes clicks in two chest menus to the matching editor. On the own-profile menu, the clicked
 * item's display-name prefix picks a menu class, which is constructed with the clicking player. On
 * another player's profile menu, the wall item constructs a wall-post editor for the profile named
 * in the title. Every click in either menu is cancelled, and clicks on empty slots or on items
 * without a display name go no further.
 */
package com.zalsafen.profiles;

import com.zalsafen.profiles.menus.ChangeAge;
import com.zalsafen.profiles.menus.ChangeBirthday;
import com.zalsafen.profiles.menus.ChangeLocation;
import com.zalsafen.profiles.menus.ChangeName;
import com.zalsafen.profiles.menus.StatusUpdate;
import com.zalsafen.profiles.menus.WallPost;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class ClickListener implements Listener {

	@EventHandler
	public void onClick(InventoryClickEvent e) {
		// Menus are recognised only by their exact title, colour codes included, so the title here
		// must match the one the menu is created with.
		if (e.getInventory().getName().equals("§aEdit your profile")) {
			e.setCancelled(true);
			if (e.getCurrentItem() == null || !e.getCurrentItem().hasItemMeta() || !e.getCurrentItem().getItemMeta().hasDisplayName()) {
				return;
			}
			// Each branch returns once it has opened an editor, so one click constructs at most
			// one editor.
			if (e.getCurrentItem().getItemMeta().getDisplayName().startsWith("§bName:")) {
				new ChangeName((Player) e.getWhoClicked());
				return;
			}
			if (e.getCurrentItem().getItemMeta().getDisplayName().startsWith("§3Status:")) {
				new StatusUpdate((Player) e.getWhoClicked());
				return;
			}
			if (e.getCurrentItem().getItemMeta().getDisplayName().startsWith("§dBirthday:")) {
				new ChangeBirthday((Player) e.getWhoClicked());
				return;
			}
			if (e.getCurrentItem().getItemMeta().getDisplayName().startsWith("§6Age:")) {
				new ChangeAge((Player) e.getWhoClicked());
				return;
			}
			if (e.getCurrentItem().getItemMeta().getDisplayName().startsWith("§9Location:")) {
				new ChangeLocation((Player) e.getWhoClicked());
				return;
			}
		}
		if (e.getInventory().getName().startsWith("§aProfile:")) {
			e.setCancelled(true);
			if (e.getCurrentItem() == null || !e.getCurrentItem().hasItemMeta() || !e.getCurrentItem().getItemMeta().hasDisplayName()) {
				return;
			}
			// Stripping the title prefix leaves the viewed profile's identifier, e.g. "§aProfile:
			// Someone" gives "Someone", which is passed to the wall-post editor.
			String profile = e.getInventory().getName().replaceAll("§aProfile: ", "");
			if (e.getCurrentItem().getItemMeta().getDisplayName().startsWith("§eWall:")) {
				new WallPost((Player) e.getWhoClicked(), profile);
				return;
			}
		}
	}
}
