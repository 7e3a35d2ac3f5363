/*
 * Queues a teleport to the Spawn warp 100 ticks (five seconds) ahead, dropped if the player moves
 * meanwhile; the shared cooldown list carries that signal between this delayed task and the move
 * handler.
 */
package de.RalviLin.Commands;

import de.RalviLin.API.MessageAPI;
import de.RalviLin.API.WarpAPI;
import de.RalviLin.Events.Events;
import de.RalviLin.Main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Spawn_COMMAND implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			final Player p = (Player) sender;
			MessageAPI.teleport(p);
			// Events.onMove takes the player off the list when they move.
			Events.cooldownlist.add(p);
			Bukkit.getScheduler().runTaskLater(Main.getInstance(), new Runnable() {

				@Override
				public void run() {
					// Only a player still on the list is teleported, and removing them here ends
					// the cooldown in the same step.
					if (Events.cooldownlist.remove(p)) {
						WarpAPI.teleport(p, "Spawn");
					}
				}
			}, 100);
		} else {
			MessageAPI.mustbeAPlayer(sender);
		}
		return true;
	}
}
