package de.RalviLin.API;

import de.RalviLin.Main.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

/**
 * Reads and writes a named position in the plugin's main config under the keys X, Y, Z, Yaw, Pitch
 * and World; WarpAPI's lowercase keys in locations.yml are a separate format.
 */
public class LocationAPI {
	
	
	/**
	 * Taken once, when this class is first used, and kept for every later call.
	 */
	static Main pl = Main.getInstance();
	
	@SuppressWarnings("deprecation")
	public static void setLocation(String LocationName, Player p){
		// Only block coordinates are stored, so x = 12.7 is saved as 12 and x = -3.2 as -4.
		pl.getConfig().set(LocationName +".X", p.getLocation().getBlockX());
		pl.getConfig().set(LocationName +".Y", p.getLocation().getBlockY());
		pl.getConfig().set(LocationName +".Z", p.getLocation().getBlockZ());
		pl.getConfig().set(LocationName +".Yaw", p.getLocation().getYaw());
		pl.getConfig().set(LocationName +".Pitch", p.getLocation().getPitch());
		pl.getConfig().set(LocationName +".World", p.getWorld().getName());
		pl.saveConfig();
	
	}
	
	@SuppressWarnings("deprecation")
	public static Location getLocation(String LocationName){
		double x = pl.getConfig().getDouble(LocationName + ".X");
		double y = pl.getConfig().getDouble(LocationName + ".Y");
		double z = pl.getConfig().getDouble(LocationName + ".Z");
		double yaw = pl.getConfig().getDouble(LocationName + ".Yaw");
		double pitch = pl.getConfig().getDouble(LocationName + ".Pitch");
		String World = pl.getConfig().getString(LocationName + ".World");
		// If no loaded world has this name, the returned Location has a null world; missing
		// coordinate keys read as 0.
		World w = Bukkit.getWorld(World);
		Location l = new Location(w, x, y, z);
		l.setYaw((float)yaw);
		l.setPitch((float)pitch);
		return l;
	
	}

}
