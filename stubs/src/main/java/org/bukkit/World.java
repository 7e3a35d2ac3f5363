// Stand-in for the Bukkit API (stubs/): a world and the entities spawned or dropped in it.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class World {
	private final String name;
	private final List<Entity> entities = new ArrayList<>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/** Where players join and respawn. */
	public Location getSpawnLocation() {
		return new Location(this, 0.5, 64, 0.5);
	}

	public List<Entity> getEntities() {
		return entities;
	}

	public <T extends Entity> T spawn(Location location, Class<T> type) {
		try {
			T entity = type.newInstance();
			entity.teleport(location);
			entities.add(entity);
			return entity;
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(e);
		}
	}

	public Item dropItemNaturally(Location location, ItemStack item) {
		Item drop = new Item(item);
		drop.teleport(location);
		entities.add(drop);
		return drop;
	}
}
