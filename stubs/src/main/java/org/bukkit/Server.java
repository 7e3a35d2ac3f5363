// Stand-in for the Minecraft 1.8 server (stubs/): it loads plug-ins, keeps the players and the
// world, and does all its work on its one thread, where the start and the tests hand it theirs.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
	private final ScheduledExecutorService thread = Executors.newSingleThreadScheduledExecutor();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler(thread);
	private final ConsoleCommandSender console = new ConsoleCommandSender();
	private final World world = new World("world");
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final List<JavaPlugin> plugins = new ArrayList<>();

	public Server() {
		Bukkit.server = this;
	}

	/** Runs the task on the server's thread and waits for its result. */
	public <T> T sync(Callable<T> task) {
		try {
			return thread.submit(task).get();
		} catch (ExecutionException e) {
			throw new RuntimeException(e.getCause());
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	public void loadPlugins(File folder) {
		File[] jars = folder.listFiles((dir, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			load(jar);
		}
	}

	/** Loads a plug-in jar or classes folder: its plugin.yml, its main class, then onEnable. */
	public JavaPlugin load(File file) {
		return sync(() -> {
			URLClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, getClass().getClassLoader());
			PluginDescriptionFile description;
			try (InputStream in = loader.findResource("plugin.yml").openStream()) {
				description = new PluginDescriptionFile(in);
			}
			JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader).newInstance();
			plugin.init(description, new File("plugins", description.getName()));
			plugins.add(plugin);
			plugin.onEnable();
			return plugin;
		});
	}

	/** Disables every plug-in and stops the server's thread, once. */
	public void shutdown() {
		if (thread.isShutdown()) {
			return;
		}
		sync(() -> {
			plugins.forEach(JavaPlugin::onDisable);
			return null;
		});
		thread.shutdownNow();
	}

	public Player join(String name, int ping) {
		return sync(() -> {
			Player player = new CraftPlayer(name, ping, world.getSpawnLocation());
			players.put(name.toLowerCase(), player);
			broadcastMessage(call(new PlayerJoinEvent(player, "§e" + name + " joined the game")).getJoinMessage());
			return player;
		});
	}

	public void quit(Player player) {
		sync(() -> {
			PlayerQuitEvent event = call(new PlayerQuitEvent(player, "§e" + player.getName() + " left the game"));
			players.values().remove(player);
			return broadcastMessage(event.getQuitMessage());
		});
	}

	/** The victim dies, by the killer's hand when one is given. */
	public void kill(Player victim, Player killer) {
		sync(() -> {
			victim.die(killer);
			return broadcastMessage(call(new PlayerDeathEvent(victim, victim.getName() + " died")).getDeathMessage());
		});
	}

	/** Brings a dead player back at the world's spawn; called on the server's thread. */
	public void respawn(Player player) {
		player.teleport(world.getSpawnLocation());
		call(new PlayerRespawnEvent(player));
	}

	/** A player writes a sign: its lines stand as SignChangeEvent leaves them, unless cancelled. */
	public Block placeSign(Player player, String... lines) {
		return sync(() -> {
			SignChangeEvent event = call(new SignChangeEvent(player, lines.clone()));
			Sign sign = new Sign();
			for (int i = 0; i < 4 && !event.isCancelled(); i++) {
				sign.setLine(i, event.getLine(i));
			}
			return new Block(sign);
		});
	}

	/** Fires an event on the server's thread and returns it as the handlers left it. */
	public <E extends Event> E fire(E event) {
		return sync(() -> call(event));
	}

	private <E extends Event> E call(E event) {
		pluginManager.callEvent(event);
		return event;
	}

	/** "/label args" typed by a player or the console reaches the executor of that command. */
	public void dispatch(CommandSender sender, String line) {
		sync(() -> {
			String[] words = line.trim().replaceFirst("^/", "").split(" +");
			for (JavaPlugin plugin : plugins) {
				PluginCommand command = plugin.getCommand(words[0]);
				if (command != null) {
					return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
				}
			}
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		});
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}

	public Collection<Player> getOnlinePlayers() {
		return new ArrayList<>(players.values());
	}

	public Player getPlayer(String name) {
		return players.get(name.toLowerCase());
	}

	/** Sends the message to every online player and the console; null sends nothing. */
	public boolean broadcastMessage(String message) {
		if (message != null) {
			players.values().forEach(player -> player.sendMessage(message));
			console.sendMessage(message);
		}
		return message != null;
	}
}
