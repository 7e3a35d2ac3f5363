/*
 * Tags players in a short combat window and punishes those who quit while it is still open. Damage
 * and kill events call playerInject, which stores a per-name expiry time five seconds ahead in
 * playerdb and records in playerdamagerid whether the other side was a player or a mob. On quit,
 * playerTriedEscape compares the current time with that expiry. While the expiry is still ahead,
 * the quit is broadcast and the player's inventory, armor and experience are dropped where they
 * stood.
 */
package de.RalviLin.Events;

import de.RalviLin.API.MessageAPI;

import java.util.Calendar;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.ExperienceOrb;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;

public class Logout implements Listener {

	/**
	 * Keyed by player name, and each value is the moment that player's combat window ends; entries
	 * are never removed, so an old entry just compares as already past.
	 */
	public HashMap<String, Calendar> playerdb = new HashMap<String, Calendar>();
	public HashMap<String, String> playerdamagerid = new HashMap<String, String>();	

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onLogout(PlayerQuitEvent e){
		if(playerTriedEscape(e.getPlayer())){
			Bukkit.broadcastMessage(MessageAPI.pvpLogout(e.getPlayer().getName()));
			punishDropInventory(e.getPlayer());
			punishDropExp(e.getPlayer());
		}
	}


	@EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
	public void injectorFight(EntityDamageByEntityEvent e){
		// The window length is in seconds. Both sides are tagged when either side is a player and
		// the hit was not cancelled.
		int timeout = 5;

		if(e.getDamager() instanceof Player){
			playerInject((Player)e.getDamager(),e.getEntity(),timeout);
		}
		if(e.getEntity() instanceof Player){
			playerInject((Player)e.getEntity(),e.getDamager(),timeout);
		}
	}

	@EventHandler
	public void injectorKill(PlayerDeathEvent e){
		// getKiller is null for deaths not caused by a player, so only player kills tag the killer
		// here; the dead player is not tagged by this handler.
		Player killer = e.getEntity().getKiller();
		if(killer!=null){
			int timeout = 5;
			playerInject(killer,e.getEntity(),timeout);
		}
	}

	public void punishDropExp(Player p){


		int dropinfo = 0;

		ExperienceOrb orb = p.getLocation().getWorld().spawn(p.getLocation(), ExperienceOrb.class);
		// getExp is the 0-1 progress into the current level, so it is scaled to that level's points.
		int progress = (int) (p.getExp() * p.getExpToLevel());
		orb.setExperience(progress);
		dropinfo += progress;
		// Clearing the partial progress before the loop keeps those points from being dropped a
		// second time.
		p.setExp(0);
		// Drop the experience of every level one orb at a time
		while(p.getLevel() != 0){
			// Lowering the level first makes getExpToLevel return the cost of the level just
			// removed, so a player at level 3 drops the costs of levels 2, 1 and 0 in turn and
			// ends at level 0.
			p.setLevel(p.getLevel()-1);

			int todrop = p.getExpToLevel();
			orb = p.getLocation().getWorld().spawn(p.getLocation(), ExperienceOrb.class);
			orb.setExperience(todrop);
			dropinfo += todrop;
		}
	}

	public void punishDropInventory(Player p){
		punishDropInventory(p, true, true);
	}
	public void punishDropInventory(Player p, boolean inv, boolean armor){
		// Copies are taken before clearing so the drop loops below still hold the items after the
		// inventory and armor slots are emptied.
		ItemStack[] stacks = p.getInventory().getContents().clone();
		ItemStack[] armorstacks = p.getInventory().getArmorContents().clone();

		if(inv)
			p.getInventory().clear();

		if(armor){
			p.getInventory().setBoots(null);
			p.getInventory().setChestplate(null);
			p.getInventory().setHelmet(null);
			p.getInventory().setLeggings(null);
		}
		if(inv){
			for(ItemStack s : stacks){
				// Empty slots may be null or AIR, and both are skipped so no empty drops are
				// spawned.
				if(s != null && s.getType() != Material.AIR){
					p.getLocation().getWorld().dropItemNaturally(p.getLocation(), s);
				}
			}
		}

		if(armor){
			for(ItemStack s : armorstacks){
				if(s != null && s.getType() != Material.AIR){
					p.getLocation().getWorld().dropItemNaturally(p.getLocation(), s);
				}
			}

		}
	}


	public boolean playerTriedEscape(Player p){
		Calendar c = playerdb.get(p.getName());

		if(c == null)
			return false;

		// True only while now is before the stored expiry: a player tagged at second 0 who quits
		// at second 4 counts as escaping, one who quits at second 6 does not.
		return Calendar.getInstance().before(c);
	}

	public void playerInject(Player p,Entity e,int timeout){
		Calendar c = Calendar.getInstance();
		c.add(Calendar.SECOND, timeout);
		Calendar calendar = playerdb.get(p.getName());
		// The stored time is replaced only when the new expiry is later, so a tag can be extended
		// but never shortened, and the player/mob label changes only together with it.
		if(calendar  == null || c.after(calendar)){
			playerdb.put(p.getName(), c);
			if(e instanceof Player)
				playerdamagerid.put(p.getName(), "player");
			else
			{
				playerdamagerid.put(p.getName(), "mob");
			}
		}
		
	}


}
