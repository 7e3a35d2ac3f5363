/*
 * Shows kills, deaths and a K/D ratio from SQLStats, either for the calling player or for an
 * online player named in the single argument. Both branches read kills and deaths by UUID string
 * and send the same framed chat block. A named player who is offline or has no stored entry yields
 * a no-stats line in German or English, depending on Main.isGerman. Other argument counts send
 * nothing.
 */
package de.RalviLin.Commands;

import de.RalviLin.API.MessageAPI;
import de.RalviLin.Main.Main;
import de.RalviLin.Main.SQLStats;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Stats_COMMAND implements CommandExecutor{
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(!(sender instanceof Player)) {
			MessageAPI.mustbeAPlayer(sender);
			return true;
		}
		Player p = (Player) sender;
		
		if(args.length == 0) {
			
			// The caller's own stats are read without a playerExists check.
			int k = SQLStats.getKills(p.getUniqueId().toString());
			int d = SQLStats.getDeaths(p.getUniqueId().toString());
			// With zero deaths the ratio is the kill count, avoiding division by zero; otherwise
			// k/d, e.g. 7 kills and 3 deaths give 2.333….
			double kd = d == 0 ? k : (double) k / d;
			// Truncates rather than rounds to two decimals: 2.333… becomes 233 after the cast and
			// 2.33 after dividing; 2.999 gives 2.99.
			kd = (int) (kd * 100.0) / 100.0;
			
			// Four empty lines push earlier chat up so the block stands apart.
			p.sendMessage("");
			p.sendMessage("");
			p.sendMessage("");
			p.sendMessage("");
			p.sendMessage("§7[]§7§m-----------§r§7[ §6SkyPvP  §8▎  §6Stats §7]§7§m-----------§r§7[]");
			p.sendMessage("");
			p.sendMessage("   §6Name: §f" + p.getName());
			p.sendMessage("   §6Kills: §f" + k);
			p.sendMessage("   §6Deaths: §f" + d);
			p.sendMessage("   §6K/D: §f" + kd);
			p.sendMessage("");
			p.sendMessage("§7[]§7§m-----------§r§7[ §6SkyPvP  §8▎  §6Stats §7]§7§m-----------§r§7[]");
			
		} else if(args.length == 1) {
			
			// Bukkit.getPlayer only finds online players, so an offline name ends in the no-stats
			// branch.
			Player target = Bukkit.getPlayer(args[0]);
			// The typed name is kept for the message when nobody online matches.
			String name = target == null ? args[0] : target.getName();
			
			
			
			// Stats are shown only for online players that already have a stored entry.
			if(target != null && SQLStats.playerExists(target.getUniqueId().toString())) {
				
				int k = SQLStats.getKills(target.getUniqueId().toString());
				int d = SQLStats.getDeaths(target.getUniqueId().toString());
				double kd = d == 0 ? k : (double) k / d;
				kd = (int) (kd * 100.0) / 100.0;
				
				p.sendMessage("");
				p.sendMessage("");
				p.sendMessage("");
				p.sendMessage("");
				p.sendMessage("§7[]§7§m-----------§r§7[ §6SkyPvP  §8▎  §6Stats §7]§7§m-----------§r§7[]");
				p.sendMessage("");
				// Unlike the own-stats block, this shows the display name rather than the account
				// name.
				p.sendMessage("   §6Name: §f" + target.getDisplayName());
				p.sendMessage("   §6Kills: §f" + k);
				p.sendMessage("   §6Deaths: §f" + d);
				p.sendMessage("   §6K/D: §f" + kd);
				p.sendMessage("");
				p.sendMessage("§7[]§7§m-----------§r§7[ §6SkyPvP  §8▎  §6Stats §7]§7§m-----------§r§7[]");
			} else {
				
				if(Main.isGerman()) {
					
					p.sendMessage(Main.prefix + "§7Der Spieler §6" + name + " §7hat noch §4§lkeine §7Stats!");
					
				} else {
					
					p.sendMessage(Main.prefix + "§7The Player §6" + name + " §l§4dont §r§7have any Stats!");
					
				}
				
				
				
				
			}
			
		}
		
		
		
		return true;
	}
}
