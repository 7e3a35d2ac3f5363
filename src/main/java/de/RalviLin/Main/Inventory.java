/*
 * Builds and opens a one-row kit menu for a single player, in German or English depending on
 * Main.isGerman. Each of the three kit items carries lore listing what the kit contains. The first
 * lore line says whether the player owns the kit: the premium and YouTuber kits decide this with a
 * permission check, while the starter kit always shows as owned.
 */
package de.RalviLin.Main;

import de.RalviLin.API.ItemCreator;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;

public class Inventory {

	public static void openKits(Player p) {
		String name = Main.getInstance().getConfig().getString("Server.InventoryPrefix");
		// Cutting the configured prefix to 19 characters keeps the whole title at 32, because the
		// colour codes and the " ~ Kits" suffix add 13 more characters.
		if (name.length() > 19) {
			name = name.substring(0, 19);
		}
		org.bukkit.inventory.Inventory inv = Bukkit.createInventory(null, 9, "§b" + name + " §c~ §aKits");

		ArrayList<String> starter = new ArrayList<>();
		if (Main.isGerman()) {
			starter.add("§aDu besitzt dieses Kit");
			starter.add("§7- §bSteinschwert");
			starter.add("§7- §bLederrüstung");
			starter.add("§7- §b8 Enderperlen");
			starter.add("§7- §b8 Steaks");
		} else {
			starter.add("§aYou own this Kit");
			starter.add("§7- §bStonesword");
			starter.add("§7- §bLeatherarmor");
			starter.add("§7- §b8 Enderpearls");
			starter.add("§7- §b8 Steaks");
		}
		// The kits sit in slots 1, 4 and 7, spread evenly across the nine-slot row.
		inv.setItem(1, ItemCreator.CreateItemwithMaterial(Material.STONE_SWORD, 0, 1, "§aStarter-Kit", starter));

		ArrayList<String> prem = new ArrayList<>();
		if (Main.isGerman()) {
			// Only the first lore line depends on SkyPvP.Premium; the listed contents are the same
			// whether or not the player has the permission.
			if (p.hasPermission("SkyPvP.Premium")) {
				prem.add("§aDu besitzt dieses Kit");
			} else {
				prem.add("§cDu besitzt dieses Kit nicht");
			}
			prem.add("§7- §bEisenschwert");
			prem.add("§7- §bGoldrüstung");
			prem.add("§7- §b8 Enderperlen");
			prem.add("§7- §b8 Steaks");
			prem.add("§7- §bBogen");
			prem.add("§7- §b12 Pfeile");
		} else {
			if (p.hasPermission("SkyPvP.Premium")) {
				prem.add("§aYou own this kit");
			} else {
				prem.add("§cYou dont own this kit");
			}
			prem.add("§7- §bIronsword");
			prem.add("§7- §bGoldarmor");
			prem.add("§7- §b8 Enderpearls");
			prem.add("§7- §b8 Steaks");
			prem.add("§7- §bBow");
			prem.add("§7- §b12 Arrows");
		}
		inv.setItem(4, ItemCreator.CreateItemwithMaterial(Material.GOLD_SWORD, 0, 1, "§6Premium-Kit", prem));

		ArrayList<String> yt = new ArrayList<>();
		if (Main.isGerman()) {
			// Same pattern as the premium kit, but the check uses SkyPvP.YouTuber.
			if (p.hasPermission("SkyPvP.YouTuber")) {
				yt.add("§aDu besitzt dieses Kit");
			} else {
				yt.add("§cDu besitzt dieses Kit nicht");
			}
			yt.add("§7- §bDiaschwert");
			yt.add("§7- §bEisenrüstung");
			yt.add("§7- §b8 Enderperlen");
			yt.add("§7- §b8 Steaks");
			yt.add("§7- §bBogen");
			yt.add("§7- §b12 Pfeile");
			yt.add("§7- §b2 Goldäpfel");
			yt.add("§7- §bAngel");
		} else {
			if (p.hasPermission("SkyPvP.YouTuber")) {
				yt.add("§aYou own this kit");
			} else {
				yt.add("§cYou dont own this kit");
			}
			yt.add("§7- §bDiamondsword");
			yt.add("§7- §bIronarmor");
			yt.add("§7- §b8 Enderpearls");
			yt.add("§7- §b8 Steaks");
			yt.add("§7- §bBow");
			yt.add("§7- §b12 Arrows");
			yt.add("§7- §b2 Golden-Apple");
			yt.add("§7- §bRod");
		}
		inv.setItem(7, ItemCreator.CreateItemwithMaterial(Material.DIAMOND_SWORD, 0, 1, "§5YouTuber-Kit", yt));

		p.openInventory(inv);
	}

}
