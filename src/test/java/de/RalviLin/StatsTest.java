/*
 * Checks the Stats rows, /stats output and the sidebar against the database that PluginTest
 * empties before each test, and that the plugin carries on when the connection fails.
 */
package de.RalviLin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Arrays;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.junit.jupiter.api.Test;

class StatsTest extends PluginTest {

	@Test
	void onlyTheFirstJoinCreatesARowAndGivesTheStarterKit() throws Exception {
		// The second join finds Alice's row: still one row, and no starter kit in slot 0.
		server.quit(join("Alice"));
		Player again = join("Alice");
		assertEquals(1, sql("SELECT COUNT(*) FROM Stats"));
		assertNull(again.getInventory().getItem(0));
	}

	@Test
	void killsAndDeathsAreCountedAndShown() {
		Player alice = join("Alice");
		Player bob = join("Bob");
		server.kill(alice, bob);
		server.kill(alice, bob);
		server.dispatch(bob, "/stats");
		// With no deaths the K/D is the kills.
		assertTrue(bob.messages.containsAll(Arrays.asList("   §6Name: §fBob", "   §6Kills: §f2", "   §6Deaths: §f0",
				"   §6K/D: §f2.0")));

		// A death without a killer adds a death to Bob and no kill to anyone.
		server.kill(bob, null);
		server.kill(bob, null);
		server.kill(bob, null);
		// K/D 2/3 shows as 0.66, cut to two decimals rather than rounded to 0.67.
		server.dispatch(alice, "/stats bob");
		assertTrue(alice.messages.containsAll(Arrays.asList("   §6Name: §fBob", "   §6Kills: §f2", "   §6Deaths: §f3",
				"   §6K/D: §f0.66")));
	}

	@Test
	void statsOfAPlayerWithoutRowOrOffline() throws Exception {
		Player alice = join("Alice");
		Player bob = join("Bob");
		// Bob is online without a row and Nobody is unknown; both get the same no-stats line.
		sql("DELETE FROM Stats WHERE UUID = '" + bob.getUniqueId() + "'");
		server.dispatch(alice, "/stats Bob");
		assertEquals(PREFIX + "§7Der Spieler §6Bob §7hat noch §4§lkeine §7Stats!", last(alice.messages));
		server.dispatch(alice, "/stats Nobody");
		assertEquals(PREFIX + "§7Der Spieler §6Nobody §7hat noch §4§lkeine §7Stats!", last(alice.messages));
	}

	@Test
	void sidebarShowsOnlineCountAndStatsAfterJoinAndQuit() throws Exception {
		Player alice = join("Alice");
		Player bob = join("Bob");
		server.kill(alice, bob);
		Player carl = join("Carl");
		Scoreboard afterJoin = bob.getScoreboard();
		server.quit(carl);
		// The sidebar is rebuilt after the quit, so after the wait Bob holds a new Scoreboard
		// object.
		waitTicks(1);
		assertNotSame(afterJoin, bob.getScoreboard());
		Objective sidebar = bob.getScoreboard().getObjective(DisplaySlot.SIDEBAR);
		assertEquals("§aYourServer", sidebar.getDisplayName());
		// The lines carry 2 online after Carl left, Bob's 1 kill, 0 deaths and K/D 1.0, ordered by
		// scores 9, 7, 5 and 3.
		assertEquals(Integer.valueOf(9), sidebar.scores.get("§c?  2"));
		assertEquals(Integer.valueOf(7), sidebar.scores.get("§c?  1"));
		assertEquals(Integer.valueOf(5), sidebar.scores.get("§c? 0"));
		assertEquals(Integer.valueOf(3), sidebar.scores.get("§c? 1.0"));
	}

	@Test
	void withoutTheDatabaseErrorsGoToTheConsoleAndJoinsGoOn() throws Exception {
		FileConfiguration config = saved("config.yml");
		// A wrong password saved before restart makes the connection fail; each query then reports
		// no connection on the console, and joins still broadcast.
		config.set("MySQL.passwort", "wrong");
		config.save(new File("plugins/SkyPvP/config.yml"));
		restart();
		assertTrue(server.getConsoleSender().messages.contains(PREFIX + "§4MySQL: Keine Verbindung zu MySQL"));
		join("Alice");
		assertEquals(PREFIX + "§bAlice §ahat SkyPvP betreten!", last(server.getConsoleSender().messages));
	}
}
