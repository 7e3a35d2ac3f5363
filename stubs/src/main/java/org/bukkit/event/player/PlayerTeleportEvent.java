// Stand-in for the Bukkit API (stubs/).
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class PlayerTeleportEvent extends PlayerEvent {
	private final Location to;
	private final TeleportCause cause;

	public PlayerTeleportEvent(Player player, Location to, TeleportCause cause) {
		super(player);
		this.to = to;
		this.cause = cause;
	}

	public Location getTo() {
		return to;
	}

	public TeleportCause getCause() {
		return cause;
	}

	/**
	 * Only two causes exist here, while Bukkit's enum has many more, such as COMMAND.
	 */
	public enum TeleportCause {
		ENDER_PEARL, PLUGIN
	}
}
