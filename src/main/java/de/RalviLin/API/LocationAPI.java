/*
 * Stores a named position in the plugin's main config and rebuilds it: setLocation writes block
 * coordinates, yaw, pitch and world name, then saves, and getLocation reads the same keys back
 * into a Location.
 */
package de.RalviLin.API;

import de.RalviLin.Main.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class LocationAPI {
	
	
	/**
	 * Read once when the class loads, so Main's instance must already exist before either method
	 * is first used.
	 */
	static Main pl = Main.getInstance();
	
	@SuppressWarnings("deprecation")
	public static void setLocation(String locationName, Player p){
		// Block coordinates are floored whole numbers, so X 12.7 is stored as 12 and getLocation
		// returns the block corner, not the exact spot.
		pl.getConfig().set(locationName +".X", p.getLocation().getBlockX());
		pl.getConfig().set(locationName +".Y", p.getLocation().getBlockY());
		pl.getConfig().set(locationName +".Z", p.getLocation().getBlockZ());
		pl.getConfig().set(locationName +".Yaw", p.getLocation().getYaw());
		pl.getConfig().set(locationName +".Pitch", p.getLocation().getPitch());
		pl.getConfig().set(locationName +".World", p.getWorld().getName());
		pl.saveConfig();
	
	}
	
	@SuppressWarnings("deprecation")
	public static Location getLocation(String locationName){
		double x = pl.getConfig().getDouble(locationName + ".X");
		double y = pl.getConfig().getDouble(locationName + ".Y");
		double z = pl.getConfig().getDouble(locationName + ".Z");
		double yaw = pl.getConfig().getDouble(locationName + ".Yaw");
		double pitch = pl.getConfig().getDouble(locationName + ".Pitch");
		String worldName = pl.getConfig().getString(locationName + ".World");
		// The world is looked up by its saved name, so the name must match a world loaded on the
		// server.
		World w = Bukkit.getWorld(worldName);
		Location l = new Location(w, x, y, z);
		l.setYaw((float)yaw);
		l.setPitch((float)pitch);
		return l;
	
	}

}
