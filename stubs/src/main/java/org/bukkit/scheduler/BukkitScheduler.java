// Stand-in for the Bukkit 1.13 API, not the real one: only the members that the Profiles plug-in calls.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

/**
 * Runs queued tasks on the server's clock, which moves on only when told to.
 */
public class BukkitScheduler {
	private final List<Long> due = new ArrayList<>();
	private final List<Runnable> tasks = new ArrayList<>();
	private long now;
	private int ids;

	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		due.add(now + delay);
		tasks.add(task);
		return ++ids;
	}

	/**
	 * Moves the clock on by that many ticks, running each task as it falls due.
	 */
	public void tick(long ticks) {
		for (long end = now + ticks; now < end;) {
			now++;
			for (int i = 0; i < tasks.size(); i++) {
				if (due.get(i) <= now) {
					due.remove(i);
					tasks.remove(i--).run();
				}
			}
		}
	}
}
