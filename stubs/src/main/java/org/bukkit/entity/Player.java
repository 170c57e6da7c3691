// Stand-in for the Bukkit 1.13 API, not the real one: only the members that the Profiles plug-in calls.
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.inventory.Inventory;

/**
 * A player on the console: what the player is shown is printed with the player's name.
 */
public class Player implements HumanEntity, OfflinePlayer {
	private final String name;
	private final UUID id;
	private final PrintStream out;
	private Inventory open;

	public Player(String name, PrintStream out) {
		this.name = name;
		this.id = Bukkit.offlineId(name);
		this.out = out;
	}

	public String getName() {
		return name;
	}

	public UUID getUniqueId() {
		return id;
	}

	public void sendMessage(String message) {
		out.println("[" + name + "] " + message);
	}

	public void openInventory(Inventory inventory) {
		open = inventory;
		out.println(name + " opens " + inventory);
	}

	public void closeInventory() {
		if (open != null) {
			out.println(name + " closes " + open.getName());
			open = null;
		}
	}

	/**
	 * The menu the player has open, or null.
	 */
	public Inventory getOpenInventory() {
		return open;
	}
}
