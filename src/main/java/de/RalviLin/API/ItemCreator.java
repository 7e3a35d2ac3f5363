package de.RalviLin.API;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemCreator {

	/**
	 * An item of that material, sub id (data value) and amount, with that name and lore; null
	 * lore gives none.
	 */
	public static ItemStack CreateItemwithMaterial(Material material, int subid, int amount, String name,
			List<String> lore) {
		ItemStack item = new ItemStack(material, amount, (short) subid);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		meta.setLore(lore);
		item.setItemMeta(meta);
		return item;
	}

}
