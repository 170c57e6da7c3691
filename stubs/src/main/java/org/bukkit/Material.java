// Stand-in for the Bukkit 1.13 API, not the real one: only the members that the Profiles plug-in calls.
package org.bukkit;

public enum Material {
	CAKE, COMPASS, DEAD_BUSH, DIAMOND, EMERALD_BLOCK, GOLD_BLOCK, MAGMA_CREAM, PAPER, PLAYER_HEAD, REDSTONE_BLOCK, SIGN, STICK;

	/**
	 * The material of that name, or null when there is none.
	 */
	public static Material getMaterial(String name) {
		for (Material m : values()) {
			if (m.name().equals(name)) {
				return m;
			}
		}
		return null;
	}
}
