/*
 * Fires player, block and damage events at a fresh test server and checks how the plugin's
 * listeners react, reading the results from chat lines, the menu a player has open, entities left
 * in the world, the packets recorded as text on the player's connection, and saved files. Timed
 * steps use waitTicks, which sleeps past the scheduled tick.
 */
package de.RalviLin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.ExperienceOrb;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

class EventsTest extends PluginTest {

	@Test
	void freeItemSign() {
		Player alice = join("Alice");
		Block block = server.placeSign(alice, "[skypvp]", "276", "64", "&aDiamant-Schwert");
		Sign sign = (Sign) block.getState();
		assertEquals("§bSkyPvP", sign.getLine(0));
		assertEquals("§aDiamant-Schwert", sign.getLine(3));

		server.fire(new PlayerInteractEvent(alice, Action.RIGHT_CLICK_BLOCK, block));
		assertEquals("§bSkyPvP§c//§aGratis", alice.openedInventory.getTitle());
		ItemStack item = alice.openedInventory.getItem(22);
		assertEquals(Material.DIAMOND_SWORD, item.getType());
		assertEquals(64, item.getAmount());

		Block apple = server.placeSign(alice, "[skypvp]", "322:1", "2", "");
		server.fire(new PlayerInteractEvent(alice, Action.RIGHT_CLICK_BLOCK, apple));
		assertEquals(1, alice.openedInventory.getItem(22).getDurability());
		assertEquals(2, alice.openedInventory.getItem(22).getAmount());
		// Reopening the first sign gives sub id 0 again, so the 1 from the apple sign does not
		// carry over.
		server.fire(new PlayerInteractEvent(alice, Action.RIGHT_CLICK_BLOCK, block));
		assertEquals(0, alice.openedInventory.getItem(22).getDurability());
	}

	@Test
	void quittingWithinFiveSecondsOfAFightDropsEverything() throws Exception {
		Player alice = join("Alice");
		Player bob = join("Bob");
		alice.setLevel(3);
		// Bob's hit tags Alice as fighting; her quit inside the five seconds drops her items and
		// experience and tells the others.
		server.fire(new EntityDamageByEntityEvent(bob, alice, DamageCause.ENTITY_ATTACK));
		server.quit(alice);
		assertTrue(bob.messages.contains(PREFIX + "§7Der Spieler §l§4Alice §r§7hat sich während des Kampfes ausgeloggt!"));
		List<Entity> dropped = alice.getWorld().getEntities();
		// The starter kit's 3 items and 4 armour pieces, then the orbs of levels 3, 2 and 1.
		assertEquals(7, dropped.stream().filter(e -> e instanceof Item).count());
		assertEquals(7 + 9 + 11, dropped.stream().filter(e -> e instanceof ExperienceOrb)
				.mapToInt(e -> ((ExperienceOrb) e).getExperience()).sum());
		assertEquals(0, alice.getLevel());

		// 100 ticks let the tag run out, so Bob's quit must leave the world at Alice's 7 items and
		// 4 orbs.
		waitTicks(100);
		server.quit(bob);
		assertEquals(7 + 4, dropped.size());
	}

	/** Another plug-in's protected region, where no hit lands. */
	public static class Protection implements Listener {
		/**
		 * HIGH handlers run after LOWEST, LOW and NORMAL ones, so the hit is cancelled late in the
		 * chain.
		 */
		@EventHandler(priority = EventPriority.HIGH)
		public void protect(EntityDamageByEntityEvent e) {
			e.setCancelled(true);
		}
	}

	@Test
	void hitsCancelledByAnotherPluginDoNotTag() {
		server.getPluginManager().registerEvents(new Protection(), plugin);
		Player alice = join("Alice");
		Player bob = join("Bob");
		// Alice's quit drops nothing, so a hit cancelled by any handler up to HIGH must not tag
		// her.
		assertTrue(server.fire(new EntityDamageByEntityEvent(bob, alice, DamageCause.ENTITY_ATTACK)).isCancelled());
		server.quit(alice);
		assertTrue(alice.getWorld().getEntities().isEmpty());
	}

	@Test
	void deathByAKiller() {
		Player alice = join("Alice");
		Player bob = join("Bob");
		server.kill(alice, bob);
		assertEquals(PREFIX + "§cAlice wurde von §aBob §cgetoetet!", last(server.getConsoleSender().messages));
		assertTrue(alice.messages.contains(PREFIX + "§4Du wurdest von §cBob §4getötet!"));
		assertTrue(bob.messages.contains(PREFIX + "§4Du hast §cAlice §4getötet§7!"));
		assertEquals(Sound.LEVEL_UP, bob.sounds.get(0));
		assertEquals(PotionEffectType.REGENERATION, bob.effects.get(bob.effects.size() - 1).getType());
	}

	@Test
	void deathWithoutKillerRespawnsAtSpawnWithStarterKit() throws Exception {
		plugin.getConfig().set("Death.Message.activated", false);
		Player alice = op("Alice");
		server.dispatch(alice, "/skypvp setspawn");
		alice.teleport(new Location(alice.getWorld(), 30, 80, 30));
		// With the inventory cleared, the stone sword seen later can only come from the respawn
		// kit.
		alice.getInventory().clear();
		int broadcasts = server.getConsoleSender().messages.size();
		server.kill(alice, null);
		// With death messages off, a death without killer adds no console line.
		assertEquals(broadcasts, server.getConsoleSender().messages.size());

		waitTicks(10 + 5);
		assertEquals(Material.STONE_SWORD, alice.getInventory().getItem(0).getType());
		assertEquals(0.5, alice.getLocation().getX());
	}

	@Test
	void joinAndQuitShowMessagesTitleAndActionBar() throws Exception {
		plugin.getConfig().set("Server.name", "Sky");
		Player alice = join("Alice");
		assertEquals(PREFIX + "§bAlice §ahat SkyPvP betreten!", last(server.getConsoleSender().messages));
		List<String> shown = ((CraftPlayer) alice).getHandle().playerConnection.shown;
		// Title times are seconds times 20, so 20 40 20 stand for 1, 2 and 1 seconds; Server.name
		// fills both the subtitle and the bar.
		assertEquals(Arrays.asList("(times) 20 40 20", "(title) §6Herzlich Wilkommen", "(subtitle) §aauf §bSky",
				"(action bar) §bHerzlich Wilkommen auf §6Sky"), shown);
		waitTicks(60);
		// With keep on the bar is resent at 20, 40 and 60 ticks, so after waitTicks(60), 3300 ms,
		// three copies follow the first four lines.
		assertEquals(Collections.nCopies(3, shown.get(3)), shown.subList(4, shown.size()));

		server.quit(alice);
		assertEquals(PREFIX + "§bAlice §chat SkyPvP verlassen!", last(server.getConsoleSender().messages));
	}

	@Test
	void noTitleOrActionBarWhenDeactivated() {
		plugin.getConfig().set("Join.Title.activated", false);
		plugin.getConfig().set("Join.ActionBar.activated", false);
		Player alice = join("Alice");
		assertTrue(((CraftPlayer) alice).getHandle().playerConnection.shown.isEmpty());
	}

	@Test
	void locationApiStoresBlockPosition() throws Exception {
		// LocationAPI is loaded through the plugin's class loader and called by reflection on the
		// server thread; x and z are floored, so 12.7 gives 12 and -3.2 gives -4 rather than -3,
		// while yaw 90, y 64 and the world are kept.
		Player alice = join("Alice");
		Location at = new Location(alice.getWorld(), 12.7, 64, -3.2);
		at.setYaw(90);
		alice.teleport(at);
		Class<?> api = plugin.getClass().getClassLoader().loadClass("de.RalviLin.API.LocationAPI");
		Location read = server.sync(() -> {
			api.getMethod("setLocation", String.class, Player.class).invoke(null, "Arena", alice);
			return (Location) api.getMethod("getLocation", String.class).invoke(null, "Arena");
		});
		assertEquals(-4, saved("config.yml").getDouble("Arena.Z"));
		assertEquals(12, read.getX());
		assertEquals(-4, read.getZ());
		assertEquals(90, read.getYaw());
		assertSame(alice.getWorld(), read.getWorld());
		assertEquals(64, read.getY());
	}
}
