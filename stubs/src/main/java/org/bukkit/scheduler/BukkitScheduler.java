// Stand-in for the Bukkit API (stubs/): runs tasks on the server's one thread, a tick being 50 ms.
package org.bukkit.scheduler;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	private final ScheduledExecutorService thread;

	public BukkitScheduler(ScheduledExecutorService thread) {
		this.thread = thread;
	}

	public void runTaskLater(Plugin plugin, Runnable task, long delay) {
		thread.schedule(() -> {
			try {
				task.run();
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}, delay * 50, TimeUnit.MILLISECONDS);
	}
}
