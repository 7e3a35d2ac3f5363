package de.RalviLin.Commands;

import de.RalviLin.API.MessageAPI;
import de.RalviLin.Main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class Ping_COMMAND implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			// The 1.8 API has no ping, so it is read from the server's own player.
			int ping = ((CraftPlayer) sender).getHandle().ping;
			sender.sendMessage(Main.prefix + MessageAPI.ping() + ping + "ms");
		} else {
			MessageAPI.mustbeAPlayer(sender);
		}
		return true;
	}
}
