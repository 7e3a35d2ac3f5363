/*
 * Runs the plugin's commands on a fresh test server per test and checks the sender's last chat
 * line, the YAML files saved under plugins/SkyPvP, game mode and inventory, or whether a fired
 * event comes back cancelled. Permissions are exercised by giving joined players single
 * permissions or op status, and delayed actions by waitTicks, which sleeps 50 ms per tick plus 300
 * ms.
 */
package de.RalviLin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.event.player.PlayerTeleportEvent.TeleportCause;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

class CommandsTest extends PluginTest {

	@Test
	void helpDependsOnPermission() {
		Player admin = op("Admin");
		server.dispatch(admin, "/skypvp");
		assertTrue(admin.messages.contains(PREFIX + "§7Mach §c/skypvp §7commands um alle Commands zu sehen"));
		// The mixed-case label reaches the same command; last() checks only the final line of each
		// page.
		server.dispatch(admin, "/SkyPvP commands");
		assertEquals(PREFIX + "§a- §c/skypvp schild §7//Infos zum Schild", last(admin.messages));
		server.dispatch(admin, "/skypvp permissions");
		assertEquals(PREFIX + "§a- §cSkyPvP.YouTuber §7//YouTuber Kit", last(admin.messages));
		server.dispatch(admin, "/skypvp schild");
		assertTrue(admin.messages.contains(PREFIX + "§7Item ID §cz.B. 276 §7(Dia-Schwert)"));

		Player builder = join("Builder");
		builder.permissions.add("SkyPvP.build");
		server.dispatch(builder, "/skypvp commands");
		assertEquals(PREFIX + "§a- §c/skypvp build §7//aktiviert den Baumodus!", last(builder.messages));
		server.dispatch(builder, "/skypvp permissions");
		assertEquals(PREFIX + "§7Du hast dafür §l§4keine §r§7Berechtigung", last(builder.messages));

		Player guest = join("Guest");
		server.dispatch(guest, "/skypvp commands");
		assertEquals(PREFIX + "§7Viel Spaß bei §6SkyPvP", last(guest.messages));
		server.dispatch(server.getConsoleSender(), "/skypvp");
		assertEquals(PREFIX + "§4Du musst ein Spieler sein!", last(server.getConsoleSender().messages));
	}

	@Test
	void languageEnGivesEnglish() {
		plugin.getConfig().set("Language", "en");
		Player admin = op("Admin");
		server.dispatch(admin, "/skypvp build");
		assertEquals(PREFIX + "§7Buildmode §aenabled§7!", last(admin.messages));
		plugin.getConfig().set("Language", "de");
		// This second toggle turns build mode off, hence the German disabled text.
		server.dispatch(admin, "/skypvp build");
		assertEquals(PREFIX + "§7Baumodus §l§4deaktiviert§r§7!", last(admin.messages));
	}

	@Test
	void buildModeKeepsInventoryAndAllowsBlocks() {
		Player builder = join("Builder");
		builder.permissions.add("SkyPvP.build");
		ItemStack sword = builder.getInventory().getItem(0);
		// Holding SkyPvP.build alone is not enough; the mode itself must be on before placing is
		// allowed.
		assertTrue(server.fire(new BlockPlaceEvent(builder)).isCancelled());

		server.dispatch(builder, "/skypvp build");
		assertEquals(GameMode.CREATIVE, builder.getGameMode());
		assertNull(builder.getInventory().getItem(0));
		assertFalse(server.fire(new BlockPlaceEvent(builder)).isCancelled());
		assertFalse(server.fire(new BlockBreakEvent(builder)).isCancelled());

		server.dispatch(builder, "/skypvp build");
		assertEquals(GameMode.SURVIVAL, builder.getGameMode());
		// assertSame requires the very same ItemStack object back in slot 0, not just an equal
		// one.
		assertSame(sword, builder.getInventory().getItem(0));
		assertTrue(server.fire(new BlockBreakEvent(builder)).isCancelled());
	}

	@Test
	void fallDamageSetting() {
		Player admin = op("Admin");
		// The setting is written to config.yml at once; saved() reads the file on disk, not the
		// plugin's memory.
		server.dispatch(admin, "/skypvp fallschaden an");
		assertTrue(saved("config.yml").getBoolean("Settings.Fallschaden"));
		assertFalse(server.fire(new EntityDamageEvent(admin, DamageCause.FALL)).isCancelled());

		server.dispatch(admin, "/skypvp fallschaden aus");
		assertFalse(saved("config.yml").getBoolean("Settings.Fallschaden"));
		assertTrue(server.fire(new EntityDamageEvent(admin, DamageCause.FALL)).isCancelled());
		Player builder = join("Builder");
		builder.permissions.add("SkyPvP.build");
		// Settings need more than SkyPvP.build, and the refusal leaves the saved value false.
		server.dispatch(builder, "/skypvp fallschaden an");
		assertEquals(PREFIX + "§7Du hast dafür §l§4keine §r§7Berechtigung", last(builder.messages));
		assertFalse(saved("config.yml").getBoolean("Settings.Fallschaden"));
		Player other = join("Other");
		// Turning fall damage off does not cancel attacks between players.
		assertFalse(server.fire(new EntityDamageByEntityEvent(other, admin, DamageCause.ENTITY_ATTACK)).isCancelled());
	}

	@Test
	void enderPearlDamageSetting() {
		Player admin = op("Admin");
		Location target = new Location(admin.getWorld(), 20, 70, 20);
		server.dispatch(admin, "/skypvp enderperlenschaden aus");
		assertFalse(saved("config.yml").getBoolean("Settings.EnderPearlDamage"));
		// With pearl damage off the teleport event is cancelled, yet the player must still stand
		// at the very target object with exactly 1 no-damage tick.
		assertTrue(server.fire(new PlayerTeleportEvent(admin, target, TeleportCause.ENDER_PEARL)).isCancelled());
		assertSame(target, admin.getLocation());
		assertEquals(1, admin.getNoDamageTicks());

		server.dispatch(admin, "/skypvp enderperlenschaden an");
		assertTrue(saved("config.yml").getBoolean("Settings.EnderPearlDamage"));
		assertFalse(server.fire(new PlayerTeleportEvent(admin, target, TeleportCause.ENDER_PEARL)).isCancelled());
	}

	@Test
	void kitMenuShowsWhichKitsAreOwned() {
		Player premium = join("Premium");
		premium.permissions.add("SkyPvP.Premium");
		server.dispatch(premium, "/kits");
		Inventory menu = premium.openedInventory;
		assertEquals("§bSkyPvP §c~ §aKits", menu.getTitle());
		assertEquals("§aStarter-Kit", menu.getItem(1).getItemMeta().getDisplayName());
		assertEquals("§aDu besitzt dieses Kit", menu.getItem(4).getItemMeta().getLore().get(0));
		assertEquals(Material.DIAMOND_SWORD, menu.getItem(7).getType());
		assertEquals("§cDu besitzt dieses Kit nicht", menu.getItem(7).getItemMeta().getLore().get(0));

		server.dispatch(server.getConsoleSender(), "/kits");
		assertEquals(PREFIX + "§4Du musst ein Spieler sein!", last(server.getConsoleSender().messages));
	}

	@Test
	void kitClickNeedsItsPermission() {
		Player premium = join("Premium");
		premium.permissions.add("SkyPvP.Premium");
		server.dispatch(premium, "/kits");
		ItemStack starterSword = premium.getInventory().getItem(0);
		// Clicking a kit without its permission is cancelled and leaves the same starter sword in
		// slot 0.
		assertTrue(server.fire(new InventoryClickEvent(premium, premium.openedInventory.getItem(7))).isCancelled());
		assertSame(starterSword, premium.getInventory().getItem(0));

		// Clicking the owned kit hands out its iron sword and gold helmet and closes the menu,
		// leaving openedInventory null.
		server.fire(new InventoryClickEvent(premium, premium.openedInventory.getItem(4)));
		assertEquals(Material.IRON_SWORD, premium.getInventory().getItem(0).getType());
		assertEquals(Material.GOLD_HELMET, premium.getInventory().getHelmet().getType());
		assertNull(premium.openedInventory);
	}

	@Test
	void pingShowsWhatTheServerMeasured() {
		// The second argument is the ping the server measured, 42, which /ping prints followed by
		// ms.
		Player alice = server.join("Alice", 42);
		server.dispatch(alice, "/ping");
		assertEquals(PREFIX + "§7Du hast einen Ping von §c42ms", last(alice.messages));
	}

	@Test
	void spawnAfterFiveSecondsUnlessMoved() throws Exception {
		Player admin = op("Admin");
		// An op who joins while no spawn is saved is asked to set one.
		assertTrue(admin.messages.contains(PREFIX + "§7Bitte Setze den Spawn mit §c/SkyPvP setspawn§7!"));
		admin.teleport(new Location(admin.getWorld(), 5, 65, 5));
		server.dispatch(admin, "/skypvp setspawn");
		assertEquals(5, saved("locations.yml").getDouble("Spawn.x"));

		Player mover = join("Mover");
		// A new player joins at the saved spawn, x 5.
		assertEquals(5, mover.getLocation().getX());
		Location away = new Location(admin.getWorld(), 30, 80, 30);
		admin.teleport(away);
		mover.teleport(away);
		server.dispatch(admin, "/spawn");
		server.dispatch(mover, "/spawn");
		server.fire(new PlayerMoveEvent(mover));
		assertEquals(PREFIX + "§4Du hast dich bewegt! Teleportation abgebrochen", last(mover.messages));
		// waitTicks(80) sleeps 4300 ms, under the 5000 ms of the 100-tick delay, so Admin has not
		// moved yet.
		waitTicks(80);
		assertSame(away, admin.getLocation());

		// Another 1300 ms brings the total to 5600 ms, past the delay, so Admin now stands at
		// spawn while the moved player stays away.
		waitTicks(20);
		assertEquals(5, admin.getLocation().getX());
		assertEquals(PotionEffectType.BLINDNESS, admin.effects.get(admin.effects.size() - 1).getType());
		assertEquals(Sound.ENDERMAN_TELEPORT, admin.sounds.get(admin.sounds.size() - 1));
		assertSame(away, mover.getLocation());
	}
}
