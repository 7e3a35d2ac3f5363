package de.RalviLin.API;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

/**
 * Asks SpigotMC's update address for the latest version of the resource and tells the console when
 * it differs from the plugin's. The system property spigot.updater.base replaces the address's
 * base. Runs before the config exists, so the text is fixed.
 */
public class SpigotUpdater {

	public SpigotUpdater(Plugin plugin, int resourceId) throws IOException {
		URL url = new URL(System.getProperty("spigot.updater.base", "https://api.spigotmc.org")
				+ "/legacy/update.php?resource=" + resourceId);
		try (BufferedReader in = new BufferedReader(new InputStreamReader(url.openStream(), StandardCharsets.UTF_8))) {
			String latest = in.readLine();
			String current = plugin.getDescription().getVersion();
			if (latest != null && !latest.trim().equals(current)) {
				Bukkit.getConsoleSender().sendMessage("[" + plugin.getDescription().getName()
						+ "] A new version is out: " + latest.trim() + " (this is " + current + ")");
			}
		}
	}

}
