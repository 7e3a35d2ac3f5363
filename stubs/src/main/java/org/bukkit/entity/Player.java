// Stand-in for the Bukkit API (stubs/): an online player. What it is sent is printed as [Name] text;
// that and the rest of its state stay for whoever looks afterwards.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.scoreboard.Scoreboard;

public class Player extends Entity implements CommandSender {
	public final List<String> messages = new ArrayList<>();
	public final List<PotionEffect> effects = new ArrayList<>();
	public final List<Sound> sounds = new ArrayList<>();
	public final Set<String> permissions = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
	public Inventory openedInventory;
	private final String name;
	private final UUID uniqueId;
	private final PlayerInventory inventory = new PlayerInventory();
	private GameMode gameMode = GameMode.SURVIVAL;
	private Scoreboard scoreboard;
	private Player killer;
	private boolean op, dead;
	private float exp;
	private int level, noDamageTicks;

	public Player(String name, Location location) {
		this.name = name;
		uniqueId = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
		teleport(location);
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	public UUID getUniqueId() {
		return uniqueId;
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[" + name + "] " + message);
	}

	/** Operators have every permission. */
	public boolean hasPermission(String permission) {
		// Ops pass every check in this stub, while Bukkit does not grant ops a permission whose
		// default is false unless it is given.
		return op || permissions.contains(permission);
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public void openInventory(Inventory inventory) {
		openedInventory = inventory;
		System.out.println("[" + name + "] (inventory) " + inventory.getTitle());
	}

	public void closeInventory() {
		openedInventory = null;
	}

	public boolean addPotionEffect(PotionEffect effect) {
		// This always adds the effect and returns true, while Bukkit returns false for an effect
		// of a type the player already has.
		return effects.add(effect);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		// Only the sound is kept, and the location, volume and pitch are ignored, while Bukkit
		// plays the sound to this player there.
		sounds.add(sound);
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	public int getNoDamageTicks() {
		return noDamageTicks;
	}

	public void setNoDamageTicks(int ticks) {
		noDamageTicks = ticks;
	}

	public float getExp() {
		return exp;
	}

	public void setExp(float exp) {
		this.exp = exp;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	/** The experience that the next level costs, as Minecraft 1.8 counts it. */
	public int getExpToLevel() {
		return level >= 30 ? 112 + (level - 30) * 9 : level >= 15 ? 37 + (level - 15) * 5 : 7 + level * 2;
	}

	public Scoreboard getScoreboard() {
		return scoreboard;
	}

	public void setScoreboard(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}

	public Player getKiller() {
		return killer;
	}

	/** The player dies, by the killer's hand when one is given. */
	public void die(Player killer) {
		this.killer = killer;
		dead = true;
	}

	public Spigot spigot() {
		return new Spigot();
	}

	public class Spigot {
		public void respawn() {
			if (dead) {
				dead = false;
				Bukkit.getServer().respawn(Player.this);
			}
		}
	}
}
