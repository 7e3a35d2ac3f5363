/*
 * Plugin entry point. On enable it sets the shared instance, starts the update check and writes
 * the default settings. It then registers the listeners and commands, and last it opens the MySQL
 * connection and makes sure the Stats table exists. Other classes reach the plugin through
 * getInstance and read settings such as Language and Server.name from its config.
 */
package de.RalviLin.Main;

import de.RalviLin.API.MessageAPI;
import de.RalviLin.API.SpigotUpdater;
import de.RalviLin.Commands.Kit_COMMAND;
import de.RalviLin.Commands.MainCommand;
import de.RalviLin.Commands.Ping_COMMAND;
import de.RalviLin.Commands.Spawn_COMMAND;
import de.RalviLin.Commands.Stats_COMMAND;
import de.RalviLin.Events.Events;
import de.RalviLin.Events.Logout;
import de.RalviLin.Events.Scoreboard;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	public static MySQL mysql;
	public static String prefix = "";
	/**
	 * Set at the very start of onEnable, so getInstance returns null before the plugin is enabled.
	 */
	private static Main instance;
	public static HashMap<Player, ItemStack[]> build = new HashMap<>();

	public static File f = new File("plugins/SkyPvP", "stats.yml");
	/**
	 * Both YAML files are read once when the class loads, which is before setupConfig creates
	 * them. On a first run these configurations therefore start empty, and nothing here reloads
	 * them.
	 */
	public static FileConfiguration cfg = YamlConfiguration.loadConfiguration(f);
	public static File fi = new File("plugins/SkyPvP", "kits.yml");
	public static FileConfiguration cfgK = YamlConfiguration.loadConfiguration(fi);

	@Override
	public void onEnable() {
		Main.instance = this;
		// A failure of the update check is printed and does not stop the plugin from enabling.
		try {
			new SpigotUpdater(this, 28438);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Must run before connect, which reads the MySQL keys, and before prefix is needed.
		setupConfig();
		MessageAPI.Enable(Bukkit.getConsoleSender());
		registerEvents();
		registerCommands();

		connect();

	}

	@Override
	public void onDisable() {
		MessageAPI.Disable(Bukkit.getConsoleSender());
	}

	public void setupConfig() {
		// The server does not create plugins/SkyPvP; without it the files below can't be created.
		f.getParentFile().mkdirs();
		if (!f.exists()) {
			try {
				f.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		if (!fi.exists()) {
			try {
				fi.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		getConfig().options()
				.header("%killer% steht für den Killer des Spielers\n" + "%servername% steht für den Servernamen\n"
						+ "%player% steht für den Spielernamen\n" + " de = deutsch\n" + " en = english");
		// With copyDefaults on, saveConfig writes every key added below that config.yml still
		// lacks, and keeps any values already set there.
		getConfig().options().copyDefaults(true);

		getConfig().addDefault("Language", "de");
		getConfig().addDefault("MySQL.database", "Skypvp");
		getConfig().addDefault("MySQL.username", "root");
		getConfig().addDefault("MySQL.host", "localhost");
		getConfig().addDefault("MySQL.passwort", "12345");
		getConfig().addDefault("Server.name", "YourServer");
		getConfig().addDefault("Server.prefix", "SkyPvP");
		getConfig().addDefault("Server.InventoryPrefix", "SkyPvP");
		getConfig().addDefault("Server.SignName", "SkyPvP");

		getConfig().addDefault("Settings.Fallschaden", false);
		getConfig().addDefault("Settings.EnderPearlDamage", false);
		getConfig().addDefault("Server.SignName", "SkyPvP");

		getConfig().addDefault("Join.Title.activated", true);
		getConfig().addDefault("Join.Title.Message1", "&6Herzlich Wilkommen");
		getConfig().addDefault("Join.Title.Message2", "&aauf &b%servername%");
		getConfig().addDefault("Join.ActionBar.activated", true);
		getConfig().addDefault("Join.ActionBar.Message", "&bHerzlich Wilkommen auf &6%servername%");
		getConfig().addDefault("Join.Message", "&b%player% &ahat SkyPvP betreten!");
		getConfig().addDefault("Quit.Message", "&b%player% &chat SkyPvP verlassen!");
		getConfig().addDefault("Death.Message.activated", true);
		getConfig().addDefault("Death.Message.mitKiller", "&c%player% wurde von &a%killer% &cgetoetet!");
		getConfig().addDefault("Death.Message.ohneKiller", "&c%player% ist gestorben!");
		saveConfig();

		// Built after saving, so it uses the configured Server.prefix or the default when none is
		// set.
		prefix = "§7[§b" + getConfig().getString("Server.prefix") + "§7] ▶ ";

	}

	public static Main getInstance() {
		return instance;
	}

	private void registerCommands() {
		getCommand("SkyPvP").setExecutor(new MainCommand());
		getCommand("Kits").setExecutor(new Kit_COMMAND());
		getCommand("ping").setExecutor(new Ping_COMMAND());
		getCommand("stats").setExecutor(new Stats_COMMAND());
		getCommand("spawn").setExecutor(new Spawn_COMMAND());

	}

	private void registerEvents() {
		getServer().getPluginManager().registerEvents(new Events(), this);
		getServer().getPluginManager().registerEvents(new Logout(), this);
		getServer().getPluginManager().registerEvents(new Scoreboard(), this);

	}

	private void connect() {
		mysql = new MySQL(getInstance().getConfig().getString("MySQL.host"),
				getInstance().getConfig().getString("MySQL.database"),
				getInstance().getConfig().getString("MySQL.username"),
				getInstance().getConfig().getString("MySQL.passwort"));
		// CREATE TABLE IF NOT EXISTS lets this run on every start; each row holds a UUID string
		// with kill and death counts.
		mysql.update("CREATE TABLE IF NOT EXISTS Stats(UUID varchar(64), KILLS int, DEATHS int);");

	}

	public static boolean isGerman() {
		boolean german = false;
		// The comparison ignores case, so "de" or "DE" selects German and any other value selects
		// English.
		if (getInstance().getConfig().getString("Language").equalsIgnoreCase("de")) {
			german = true;
		}
		return german;

	}

}
