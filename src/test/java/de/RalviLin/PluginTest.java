package de.RalviLin;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

import stubs.UpdateServer;

/**
 * Starts the plug-in for each test as the stand-in server loads it (plugin.yml, main class,
 * onEnable), with a new plugins/ folder, an empty Stats table in MariaDB and the update check
 * pointed at the update stand-in.
 */
abstract class PluginTest {
	static final String PREFIX = "§7[§bSkyPvP§7] ▶ ";
	static final Map<String, String> published = new ConcurrentHashMap<>();
	Server server;
	JavaPlugin plugin;

	@BeforeAll
	static void updateAddress() throws IOException {
		if (System.getProperty("spigot.updater.base") == null) {
			int port = UpdateServer.start(0, published).getAddress().getPort();
			System.setProperty("spigot.updater.base", "http://127.0.0.1:" + port);
		}
	}

	@BeforeEach
	void start() throws Exception {
		published.put("28438", System.getProperty("skypvp.version"));
		sql("DROP TABLE IF EXISTS Stats");
		delete(new File("plugins"));
		restart();
	}

	void restart() {
		if (server != null) {
			server.shutdown();
		}
		server = new Server();
		plugin = server.load(new File("../classes"));
	}

	@AfterEach
	void stop() {
		server.shutdown();
	}

	Player join(String name) {
		return server.join(name, 0);
	}

	Player op(String name) {
		Player player = join(name);
		player.setOp(true);
		return player;
	}

	/** Waits that many ticks and for the server's thread to finish what was due by then. */
	void waitTicks(int ticks) throws InterruptedException {
		Thread.sleep(ticks * 50L + 300);
		server.sync(() -> null);
	}

	static String last(List<String> messages) {
		return messages.get(messages.size() - 1);
	}

	static FileConfiguration saved(String file) {
		return YamlConfiguration.loadConfiguration(new File("plugins/SkyPvP", file));
	}

	/** Runs SQL on the plug-in's database; a query gives its first value. */
	static int sql(String statement) throws SQLException {
		try (Connection con = DriverManager.getConnection("jdbc:mysql://localhost:3306/Skypvp", "root", "12345");
				Statement st = con.createStatement()) {
			if (!st.execute(statement)) {
				return st.getUpdateCount();
			}
			ResultSet rs = st.getResultSet();
			rs.next();
			return rs.getInt(1);
		}
	}

	static void delete(File file) {
		File[] files = file.listFiles();
		for (File inner : files == null ? new File[0] : files) {
			delete(inner);
		}
		file.delete();
	}
}
