// Stand-in for the Bukkit 1.13 API, not the real one: only the members that the Profiles plug-in calls.
package org.bukkit;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class Bukkit {
	private static Server server;

	public static Server getServer() {
		return server;
	}

	public static void setServer(Server s) {
		server = s;
	}

	/**
	 * The player who has joined under that name, or else the UUID that the name stands for.
	 */
	public static OfflinePlayer getOfflinePlayer(String name) {
		OfflinePlayer p = server.getPlayer(name);
		return p != null ? p : () -> offlineId(name);
	}

	/**
	 * The UUID that an offline-mode server derives from a player's name.
	 */
	public static UUID offlineId(String name) {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}
}
