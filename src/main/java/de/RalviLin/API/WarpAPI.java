/*
 * Saves named positions to plugins/SkyPvP/locations.yml and teleports players to them. The file is
 * read into cfgloc once when the class loads; setWarp changes that copy and writes it whole, so
 * edits made to the file on disk while the server runs are not seen and are overwritten on the
 * next save.
 */
package de.RalviLin.API;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class WarpAPI {
	
private static File locfile = new File("plugins/SkyPvP", "locations.yml");
private static FileConfiguration cfgloc = YamlConfiguration.loadConfiguration(locfile);
	
	public static void teleport(Player p, String warpName){
		// A missing warpName section sends the spawn-not-set message instead of teleporting.
		if(cfgloc.contains(warpName)){
			String w = cfgloc.getString(warpName + ".w");
			double x = cfgloc.getDouble(warpName + ".x");
			double y = cfgloc.getDouble(warpName + ".y");
			double z = cfgloc.getDouble(warpName + ".z");
			double yaw = cfgloc.getDouble(warpName + ".yaw");
			double pitch = cfgloc.getDouble(warpName + ".pitch");
			Location loc = new Location(Bukkit.getWorld(w), x, y, z);
			loc.setYaw((float)yaw);
			loc.setPitch((float)pitch);
			p.teleport(loc);
			// Blindness lasts 23 ticks, just over one second at 20 ticks per second, and amplifier
			// 1 means level II.
			p.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 23, 1));
			p.playSound(p.getLocation(), Sound.ENDERMAN_TELEPORT, 1, 1);
		}
		else{
			MessageAPI.spawnNotSet(p);
		}
	}
	public static void setWarp(Location loc , String warpName) throws IOException{
		cfgloc.set(warpName + ".w", loc.getWorld().getName());
		cfgloc.set(warpName + ".x", loc.getX());
		cfgloc.set(warpName + ".y", loc.getY());
		cfgloc.set(warpName + ".z", loc.getZ());
		cfgloc.set(warpName + ".yaw", loc.getYaw());
		cfgloc.set(warpName + ".pitch", loc.getPitch());
		cfgloc.save(locfile);
	}

}
