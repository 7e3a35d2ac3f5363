/*
 * Handles the plugin's main command for players holding SkyPvP.* or SkyPvP.build, and branches on
 * the number of arguments and then on the first argument. One argument toggles build mode, sets
 * the spawn warp or sends help texts. Two arguments switch the fall-damage or ender-pearl-damage
 * setting in the plugin config and save it. Build mode keeps each player's inventory in the shared
 * Main.build map from the enabling call to the disabling call, so the two calls must pair up for
 * the inventory to come back.
 */
package de.RalviLin.Commands;

import de.RalviLin.API.MessageAPI;
import de.RalviLin.API.WarpAPI;
import de.RalviLin.Main.Main;

import java.io.IOException;

import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class MainCommand implements CommandExecutor{
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player)sender;
			// Players lacking both permissions get the vielSpaß message instead of any subcommand;
			// more than two arguments, or an unknown first argument, fall through and nothing is
			// sent.
			if(p.hasPermission("SkyPvP.*") || p.hasPermission("SkyPvP.build")) {
				if(args.length == 0) {
					MessageAPI.MainCommand(p);
				} else if(args.length == 1) {
					
					if(args[0].equalsIgnoreCase("build")) {
						
						if(p.hasPermission("SkyPvP.build") || p.hasPermission("SkyPvP.*")) {
							//BUild Mode
							
							if (Main.build.containsKey(p)) {
								// BuildMode is Enabled, now can be disabled
								
								p.getInventory().clear();
								// Set Inventory for restore
								
								ItemStack[] contents = Main.build.get(p);
								// Restores the contents saved when build mode was turned on; the
								// map entry is removed next so the following call enables build
								// mode again.
								p.getInventory().setContents(contents);
								
								Main.build.remove(p);
								
								MessageAPI.BuildDisable(p);
								
								// Disabling always sets survival, whatever game mode the player
								// had before enabling.
								p.setGameMode(GameMode.SURVIVAL);
								
							} else {
								// If Inventory is not saved
								// BuildMode now can be Enable
								
								Main.build.put(p, p.getInventory().getContents());
								// Save Inventory
								p.getInventory().clear();
								
								MessageAPI.BuildEnable(p);
								p.setGameMode(GameMode.CREATIVE);
								
								
							}
							
							
						} 
						
					} else if(args[0].equalsIgnoreCase("setspawn")) {
						
						if(p.hasPermission("SkyPvP.*")) {
							
							//Warp setzen
							try {
								// If saving the warp throws, the stack trace is printed but the
								// confirmation below is still sent.
								WarpAPI.setWarp(p.getLocation(), "Spawn");
							} catch (IOException e) {
								e.printStackTrace();
							}
							MessageAPI.setSpawn(p);
							
						} else {
							
							MessageAPI.NoPermission(p);
							
						}
					} else if(args[0].equalsIgnoreCase("commands")) {
						
						// Full holders get the whole command list, build-only holders the shorter
						// one, anyone else the no-permission message.
						if(p.hasPermission("SkyPvP.*")) {
							
							//Main Command
							MessageAPI.commands(p);
							
						} 
						else if(p.hasPermission("SkyPvP.build")) {
							MessageAPI.commandOnlyBuild(p);
						}
						else {
							MessageAPI.NoPermission(p);
						}
						
						
						
						
					} else if(args[0].equalsIgnoreCase("permissions")) {
						
						if(p.hasPermission("SkyPvP.*")) {
							//permisse Command
							
							MessageAPI.permissions(p);
							
						} else {
							
							MessageAPI.NoPermission(p);
							
						}
						
					} else if(args[0].equalsIgnoreCase("schild")) {
						
						// Guarded only by the outer permission check, so build-only holders can
						// use it too.
						MessageAPI.sign(p);
						
					}
					
				} else if(args.length == 2) {
					
					// Only "an" and "aus" are recognised. Any other second argument changes
					// nothing and sends no message. The damage settings need SkyPvP.*.
					if(!p.hasPermission("SkyPvP.*")) {
						
						MessageAPI.NoPermission(p);
						
					} else if(args[0].equalsIgnoreCase("fallschaden")) {
						
						// Fallschaden A/Aus
						
						if(args[1].equalsIgnoreCase("an")) {
							
							// The setting is written and saved straight away, so it is kept in the
							// config file.
							Main.getInstance().getConfig().set("Settings.Fallschaden", true);
							Main.getInstance().saveConfig();
							MessageAPI.FallDamageEnable(p);
							
						} else if(args[1].equalsIgnoreCase("aus")) {
							
							Main.getInstance().getConfig().set("Settings.Fallschaden", false);
							Main.getInstance().saveConfig();
							MessageAPI.FallDamageDisable(p);
							
						}
						
					} else if(args[0].equalsIgnoreCase("enderperlenschaden")) {
						
						// Enderperlenschaden An/Aus
						
						if(args[1].equalsIgnoreCase("an")) {
							
							Main.getInstance().getConfig().set("Settings.EnderPearlDamage", true);
							Main.getInstance().saveConfig();
							MessageAPI.EnderpearlEnable(p);
							
						} else if(args[1].equalsIgnoreCase("aus")) {
							
							Main.getInstance().getConfig().set("Settings.EnderPearlDamage", false);
							Main.getInstance().saveConfig();
							MessageAPI.EnderpearlDisable(p);
							
						}
						
					}
					
				}
				
				
			} else {
				
				
				MessageAPI.vielSpaß(p);
			
		}
			
		} else {
			
			// If is Konsole
			
			MessageAPI.mustbeAPlayer(sender);
			
		}
		// Returning true in every path means Bukkit never prints the command's usage text.
		return true;
	}
}
