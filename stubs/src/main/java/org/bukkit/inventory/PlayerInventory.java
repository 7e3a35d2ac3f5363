// Stand-in for the Bukkit API (stubs/): a player's 36 slots and 4 armour slots; as in 1.8, clear empties the 36 slots and leaves the armour.
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {
	private final ItemStack[] armor = new ItemStack[4];

	public PlayerInventory() {
		super(36, "container.inventory");
	}

	/** Boots, leggings, chestplate and helmet. */
	public ItemStack[] getArmorContents() {
		return armor.clone();
	}

	public ItemStack getHelmet() {
		return armor[3];
	}

	public void setHelmet(ItemStack item) {
		armor[3] = item;
	}

	public void setChestplate(ItemStack item) {
		armor[2] = item;
	}

	public void setLeggings(ItemStack item) {
		armor[1] = item;
	}

	public void setBoots(ItemStack item) {
		armor[0] = item;
	}
}
