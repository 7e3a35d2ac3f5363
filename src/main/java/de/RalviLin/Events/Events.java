/*
 * Runs the Bukkit listener side of a SkyPvP-style server: join, quit and death messages from the
 * plugin config, block protection, damage rules, free-item signs and kit selection. Joins and
 * deaths feed SQLStats, so a player row is created on first join and deaths and kills are counted
 * in it. After death the player is respawned on a timer and, once respawned, gets the starter kit
 * and is sent to the "Spawn" warp. Most text comes from config strings, where "&" is turned into
 * "§" and %player%, %killer% and %servername% are filled in.
 */
package de.RalviLin.Events;

import de.RalviLin.API.ActionBar;
import de.RalviLin.API.ItemCreator;
import de.RalviLin.API.MessageAPI;
import de.RalviLin.API.Title;
import de.RalviLin.API.WarpAPI;
import de.RalviLin.Main.Main;
import de.RalviLin.Main.SQLStats;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Events implements Listener {
	
	public static Boolean fallschaden = false;
	
	/**
	 * Set on each sign click before the item is built, so they hold only the most recent sign's
	 * values and are shared by every player's click.
	 */
	int id = 0;
	int subid = 0;
	int amount = 0;
	
	/**
	 * Static so other classes can reach it; onMove empties it one player at a time.
	 */
	public static ArrayList<Player> cooldownlist= new ArrayList<>();
	
	
	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		
		// Any move event, even a turn of the head, takes the player out of the list and calls
		// MessageAPI.teleportMove for them.
		if (cooldownlist.contains(p)) {
			cooldownlist.remove(p);
			MessageAPI.teleportMove(p);
		}
	}
	
	
	@EventHandler(priority=EventPriority.HIGHEST)
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		// A player with no database row counts as new: their inventory is wiped and filled with
		// the starter kit, and only then is the row created, so this runs once per UUID.
		if(!SQLStats.playerExists(p.getUniqueId().toString())) {
			p.getInventory().clear();
			p.getInventory().setItem(0, ItemCreator.CreateItemwithMaterial(Material.STONE_SWORD, 0, 1, "§cStarter-Kit", null));
			p.getInventory().setItem(2, ItemCreator.CreateItemwithMaterial(Material.COOKED_BEEF, 0, 8, "§cStarter-Kit", null));
			p.getInventory().setItem(1, ItemCreator.CreateItemwithMaterial(Material.ENDER_PEARL, 0, 8, "§cStarter-Kit", null));
			p.getInventory().setHelmet(ItemCreator.CreateItemwithMaterial(Material.LEATHER_HELMET, 0, 1, "§cStarter-Kit", null));
			p.getInventory().setChestplate(ItemCreator.CreateItemwithMaterial(Material.LEATHER_CHESTPLATE, 0, 1, "§cStarter-Kit", null));
			p.getInventory().setLeggings(ItemCreator.CreateItemwithMaterial(Material.LEATHER_LEGGINGS, 0, 1, "§cStarter-Kit", null));
			p.getInventory().setBoots(ItemCreator.CreateItemwithMaterial(Material.LEATHER_BOOTS, 0, 1, "§cStarter-Kit", null));
			SQLStats.createPlayer(p.getUniqueId().toString()); // Player in der Datenbank anlegen
		}
		
		e.setJoinMessage(Main.prefix + Main.getInstance().getConfig().getString("Join.Message")
				.replaceAll("&", "§")
				.replaceAll("%player%", p.getName())
				.replaceAll("%servername%", Main.getInstance().getConfig().getString("Server.name")));
		
		// Every join, new or returning, ends at the "Spawn" warp.
		WarpAPI.teleport(p, "Spawn");
		// The title and action bar are each switched on separately in config and use the same
		// placeholders as the join message.
		if(Main.getInstance().getConfig().getBoolean("Join.Title.activated")==true) {
			Title.sendFullTitle(p, 1, 2, 1, Main.getInstance().getConfig().getString("Join.Title.Message1")
					.replaceAll("&", "§")
					.replaceAll("%player%", p.getName())
					.replaceAll("%servername%", Main.getInstance().getConfig().getString("Server.name"))
					, Main.getInstance().getConfig().getString("Join.Title.Message2")
					.replaceAll("&", "§")
					.replaceAll("%player%", p.getName())
					.replaceAll("%servername%", Main.getInstance().getConfig().getString("Server.name")));
		}
		if(Main.getInstance().getConfig().getBoolean("Join.ActionBar.activated")==true) {
			ActionBar.sendAction(p, Main.getInstance().getConfig().getString("Join.ActionBar.Message")
					.replaceAll("&", "§")
					.replaceAll("%player%", p.getName())
					.replaceAll("%servername%", Main.getInstance().getConfig().getString("Server.name")), Main.getInstance(), true);
		}
	}
	
	@EventHandler(priority=EventPriority.HIGHEST)
	public void onQuit(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		e.setQuitMessage(Main.prefix + Main.getInstance().getConfig().getString("Quit.Message")
				.replaceAll("&", "§")
				.replaceAll("%player%", p.getName())
				.replaceAll("%servername%", Main.getInstance().getConfig().getString("Server.name")));
	}
	
	@EventHandler
	public void onBuild(BlockPlaceEvent e) {
		Player p = e.getPlayer();
		// Only players with an entry in Main.build may place blocks; everyone else has the event
		// cancelled. onBreak applies the same check to breaking.
		if (Main.build.containsKey(p)) {
			e.setCancelled(false);
		} else {
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onBreak(BlockBreakEvent e) {
	   Player p = e.getPlayer();
	   if (Main.build.containsKey(p)) {
		   e.setCancelled(false);
	   } else {
		   e.setCancelled(true);
	   }
	}
	
	@EventHandler
	public void onDamage(EntityDamageEvent e) {
		// Fall damage goes by Settings.Fallschaden: true lets it through and false cancels it.
		// Every other cause is explicitly uncancelled.
		if(e.getCause() == EntityDamageEvent.DamageCause.FALL) {
			if(Main.getInstance().getConfig().getBoolean("Settings.Fallschaden")==true) {
				e.setCancelled(false);
			}else if(Main.getInstance().getConfig().getBoolean("Settings.Fallschaden")==false) {
				e.setCancelled(true);
			}
		}else {
			e.setCancelled(false);
		}
	}
	@EventHandler
	public void onDamager(EntityDamageByEntityEvent e) {
		// Damage from one entity to another is always uncancelled, so PvP hits go through.
		e.setCancelled(false);
	}
	
	
	@EventHandler
	public void onSignClick(PlayerInteractEvent e) {
		try {
		// Only a right-click on a block whose state is a Sign goes further; any other interaction
		// ends here.
		if(e.getAction() == Action.RIGHT_CLICK_BLOCK && e.getClickedBlock().getState() instanceof Sign){
			Sign s = (Sign) e.getClickedBlock().getState();
			Player p = e.getPlayer();
		
			String name = Main.getInstance().getConfig().getString("Server.SignName");
			// The name is cut to 15 characters, the same cut onSignChange makes, so a sign created
			// there matches this check.
			if(name.length()>15) {
				name = name.substring(0, 15);
			}
			
		if(s.getLine(0).equalsIgnoreCase("§b" + name)){
		
		if(s.getLine(1).contains(":")) {
			String[] array = s.getLine(1).split(":");
			id = Integer.valueOf(array[0]);
			subid = Integer.valueOf(array[1]);
		}else {
			id = Integer.valueOf(s.getLine(1));
			subid = 0;
		}
		amount = Integer.valueOf(s.getLine(2));
		
		String name1 = Main.getInstance().getConfig().getString("Server.InventoryPrefix");
		// Cutting the prefix to 14 characters keeps the title, with "§b" and the 12-character
		// "§c//§aGratis", at 28 characters or fewer.
		if(name1.length()>14) {
			name1 = name1.substring(0, 14);
		}
		// The 45-slot inventory has no holder, and slot 22 is the middle of its 5 rows of 9, so
		// the single item sits in the centre.
		Inventory inv = Bukkit.createInventory(null, 45, "§b" + name1 + "§c//§aGratis");
		ItemStack item = new ItemStack(id, amount, (short) subid);
		
		inv.setItem(22, item);
		
		p.openInventory(inv);
		}
		}
		}catch (Exception e1) {
		}
	}
	
	@EventHandler
	public void onSignChange(SignChangeEvent e) {
		// A sign whose first line is "[skypvp]" (any case) gets the configured sign name in aqua,
		// which is the form onSignClick looks for.
		if(e.getLine(0).equalsIgnoreCase("[skypvp]")) {
			String name = Main.getInstance().getConfig().getString("Server.SignName");
			if(name.length()>15) {
				name = name.substring(0, 15);
			}
		
		e.setLine(0, "§b" + name);
		
		e.setLine(3, e.getLine(3));
		}
		
		Player p = e.getPlayer();
		// &-Farbcodes in Schildzeilen durch § ersetzen
	    for (int line = 0; line < 4; line++) {
	        if (!e.getLine(line).isEmpty()) {
	            String[] splitLine = e.getLine(line).split("&");
	            String newLine = splitLine[0];
	            for (int i = 1; i < splitLine.length; i++) {
	                int col;
	                if ((splitLine[i].length() != 0)
	                        && (col = "0123456789abcdefklmnor".indexOf(splitLine[i].toLowerCase().charAt(0))) != -1) {
	                    if (splitLine[i].length() > 1)
	                        newLine = newLine + "\u00A7";
	                    else
	                        newLine = newLine + "&";
	                } else {
	                    newLine = newLine + "&";
	                }
	                newLine = newLine + splitLine[i];
	            }
	            e.setLine(line, newLine);
	        }
	    }
	}
	
	
	@EventHandler
	public void onEnderPearl(PlayerTeleportEvent event)
	{
		Player p = event.getPlayer();
		// Only ender pearl teleports are handled; all other causes return straight away.
		if(!(event.getCause() == PlayerTeleportEvent.TeleportCause.ENDER_PEARL)) return;
		
		// With EnderPearlDamage off, the pearl teleport itself is cancelled and the player is
		// moved to the same target by hand, with one no-damage tick set first. The move still
		// happens, but without the pearl teleport that the damage belongs to.
		if(Main.getInstance().getConfig().getBoolean("Settings.EnderPearlDamage")==false) {
			event.setCancelled(true);
			p.setNoDamageTicks(1);
			p.teleport(event.getTo());
		}else {
			event.setCancelled(false);
		}
	}
	

    @EventHandler
    public void onDeath(PlayerDeathEvent e)
    {
    	Player p = e.getEntity();
    	Player k = p.getKiller();
    	// Killer branch: the death message uses both names, both players get a message, the killer
    	// gets a level-up sound and a short Regeneration (10 ticks, amplifier 4), and a death and
    	// a kill are recorded.
    	if((p.getKiller() instanceof Player)) {
    		if(Main.getInstance().getConfig().getBoolean("Death.Message.activated")==true) {
    			e.setDeathMessage(Main.prefix + Main.getInstance().getConfig().getString("Death.Message.mitKiller").replaceAll("&", "§")
        				.replaceAll("%player%", p.getDisplayName())
        				.replaceAll("%killer%", k.getDisplayName()));
    		}else {
    			// With death messages turned off, the message is set to null and nothing is
    			// broadcast.
    			e.setDeathMessage(null);
    		}
    		
	    		MessageAPI.killed(p, k.getDisplayName());
	    		MessageAPI.kill(k, p.getDisplayName());
	    		k.playSound(k.getLocation(), Sound.LEVEL_UP, 10, 10);
	    		k.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 10, 4));
	    		SQLStats.addDeaths(p.getUniqueId().toString(), 1);
	    		SQLStats.addKills(k.getUniqueId().toString(), 1);
	    		// Both branches force a respawn after 10 ticks, so the death screen does not wait
	    		// for input.
	    		Respawn(p, 10);
    	}else {
    		if(Main.getInstance().getConfig().getBoolean("Death.Message.activated")==true) {
        		e.setDeathMessage(Main.prefix + Main.getInstance().getConfig().getString("Death.Message.ohneKiller").replaceAll("&", "§")
        				.replaceAll("%player%", p.getDisplayName()));
    		}else {
    			e.setDeathMessage(null);
    		}
    		SQLStats.addDeaths(p.getUniqueId().toString(), 1);
        	Respawn(p, 10);
    	}
    }

   
   
    @EventHandler
    public void onRevive(PlayerRespawnEvent e)
    {
        final Player p = e.getPlayer();
        // The kit goes into fixed slots without clearing the inventory first.
        p.getInventory().setItem(0, ItemCreator.CreateItemwithMaterial(Material.STONE_SWORD, 0, 1, "§cStarter-Kit", null));
		p.getInventory().setItem(2, ItemCreator.CreateItemwithMaterial(Material.COOKED_BEEF, 0, 8, "§cStarter-Kit", null));
		p.getInventory().setItem(1, ItemCreator.CreateItemwithMaterial(Material.ENDER_PEARL, 0, 8, "§cStarter-Kit", null));
		p.getInventory().setHelmet(ItemCreator.CreateItemwithMaterial(Material.LEATHER_HELMET, 0, 1, "§cStarter-Kit", null));
		p.getInventory().setChestplate(ItemCreator.CreateItemwithMaterial(Material.LEATHER_CHESTPLATE, 0, 1, "§cStarter-Kit", null));
		p.getInventory().setLeggings(ItemCreator.CreateItemwithMaterial(Material.LEATHER_LEGGINGS, 0, 1, "§cStarter-Kit", null));
		p.getInventory().setBoots(ItemCreator.CreateItemwithMaterial(Material.LEATHER_BOOTS, 0, 1, "§cStarter-Kit", null));
        // The Spawn teleport waits 5 ticks so it runs after the respawn has placed the player,
        // instead of being overridden by the respawn location.
        Bukkit.getScheduler().runTaskLater(Main.getInstance(), new Runnable(){
 		   
 		   @Override
 		   public void run(){
 			   WarpAPI.teleport(p, "Spawn");
 		   }
 	   }, 5);
    }

    /**
     * Schedules player.spigot().respawn() on the main thread after the given number of ticks. The
     * player reference is captured in the task.
     */
    public void Respawn(final Player player, int ticks){
       
        Bukkit.getScheduler().runTaskLater(Main.getInstance(), new Runnable(){
           
            @Override
            public void run(){
                player.spigot().respawn();
            }
        }, ticks);
    }
    
    
    @EventHandler
	public void onInventoryClick(InventoryClickEvent e)
	{
    	try {
    		Player p = (Player) e.getWhoClicked();
    		// Kit items are found by their display name, ignoring case. The items handed out are
    		// named with "§c", so clicking one of them in the inventory matches no branch and the
    		// click goes ahead. Slots with no item or no meta throw, and the empty catch ignores
    		// them.
    		if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aStarter-Kit")) {
    			// Cancelling first stops the clicked icon from being taken, whether or not a kit
    			// is then given.
    			e.setCancelled(true);
    			
    			p.getInventory().clear();
    			p.playSound(p.getLocation(), Sound.LEVEL_UP, 4, 4);
    			p.getInventory().setItem(0, ItemCreator.CreateItemwithMaterial(Material.STONE_SWORD, 0, 1, "§cStarter-Kit", null));
    			p.getInventory().setItem(2, ItemCreator.CreateItemwithMaterial(Material.COOKED_BEEF, 0, 8, "§cStarter-Kit", null));
    			p.getInventory().setItem(1, ItemCreator.CreateItemwithMaterial(Material.ENDER_PEARL, 0, 8, "§cStarter-Kit", null));
    			p.getInventory().setHelmet(ItemCreator.CreateItemwithMaterial(Material.LEATHER_HELMET, 0, 1, "§cStarter-Kit", null));
    			p.getInventory().setChestplate(ItemCreator.CreateItemwithMaterial(Material.LEATHER_CHESTPLATE, 0, 1, "§cStarter-Kit", null));
    			p.getInventory().setLeggings(ItemCreator.CreateItemwithMaterial(Material.LEATHER_LEGGINGS, 0, 1, "§cStarter-Kit", null));
    			p.getInventory().setBoots(ItemCreator.CreateItemwithMaterial(Material.LEATHER_BOOTS, 0, 1, "§cStarter-Kit", null));
    			p.closeInventory();
    			
    		}else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6Premium-Kit")) {
    			e.setCancelled(true);
    			// The Premium kit also accepts the YouTuber permission. A player with neither has
    			// the click cancelled, and their inventory stays as it was.
    			if(p.hasPermission("SkyPvP.Premium")||p.hasPermission("SkyPvP.YouTuber")) {
    				p.getInventory().clear();
        			p.playSound(p.getLocation(), Sound.LEVEL_UP, 4, 4);
        			p.getInventory().setItem(0, ItemCreator.CreateItemwithMaterial(Material.IRON_SWORD, 0, 1, "§cPremium-Kit", null));
        			p.getInventory().setItem(3, ItemCreator.CreateItemwithMaterial(Material.COOKED_BEEF, 0, 8, "§cPremium-Kit", null));
        			p.getInventory().setItem(2, ItemCreator.CreateItemwithMaterial(Material.ENDER_PEARL, 0, 8, "§cPremium-Kit", null));
        			p.getInventory().setItem(1, ItemCreator.CreateItemwithMaterial(Material.BOW, 0, 1, "§cPremium-Kit", null));
        			p.getInventory().setItem(8, ItemCreator.CreateItemwithMaterial(Material.ARROW, 0, 12, "§cPremium-Kit", null));
        			p.getInventory().setHelmet(ItemCreator.CreateItemwithMaterial(Material.GOLD_HELMET, 0, 1, "§cPremium-Kit", null));
        			p.getInventory().setChestplate(ItemCreator.CreateItemwithMaterial(Material.GOLD_CHESTPLATE, 0, 1, "§cPremium-Kit", null));
        			p.getInventory().setLeggings(ItemCreator.CreateItemwithMaterial(Material.GOLD_LEGGINGS, 0, 1, "§cPremium-Kit", null));
        			p.getInventory().setBoots(ItemCreator.CreateItemwithMaterial(Material.GOLD_BOOTS, 0, 1, "§cPremium-Kit", null));
        			p.closeInventory();
    			}
    		}else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§5YouTuber-Kit")) {
    			e.setCancelled(true);
    			// Only SkyPvP.YouTuber unlocks this kit. As with the others, the inventory is
    			// cleared before the new items go in, and the menu is closed afterwards.
    			if(p.hasPermission("SkyPvP.YouTuber")) {
    				p.getInventory().clear();
        			p.playSound(p.getLocation(), Sound.LEVEL_UP, 4, 4);
        			p.getInventory().setItem(0, ItemCreator.CreateItemwithMaterial(Material.DIAMOND_SWORD, 0, 1, "§cYouTuber-Kit", null));
        			p.getInventory().setItem(5, ItemCreator.CreateItemwithMaterial(Material.COOKED_BEEF, 0, 8, "§cYouTuber-Kit", null));
        			p.getInventory().setItem(4, ItemCreator.CreateItemwithMaterial(Material.ENDER_PEARL, 0, 8, "§cYouTuber-Kit", null));
        			p.getInventory().setItem(1, ItemCreator.CreateItemwithMaterial(Material.BOW, 0, 1, "§cYouTuber-Kit", null));
        			p.getInventory().setItem(8, ItemCreator.CreateItemwithMaterial(Material.ARROW, 0, 12, "§cYouTuber-Kit", null));
        			p.getInventory().setItem(3, ItemCreator.CreateItemwithMaterial(Material.GOLDEN_APPLE, 0, 2, "§cYouTuber-Kit", null));
        			p.getInventory().setItem(2, ItemCreator.CreateItemwithMaterial(Material.FISHING_ROD, 0, 1, "§cYouTuber-Kit", null));
        			p.getInventory().setHelmet(ItemCreator.CreateItemwithMaterial(Material.IRON_HELMET, 0, 1, "§cYouTuber-Kit", null));
        			p.getInventory().setChestplate(ItemCreator.CreateItemwithMaterial(Material.IRON_CHESTPLATE, 0, 1, "§cYouTuber-Kit", null));
        			p.getInventory().setLeggings(ItemCreator.CreateItemwithMaterial(Material.IRON_LEGGINGS, 0, 1, "§cYouTuber-Kit", null));
        			p.getInventory().setBoots(ItemCreator.CreateItemwithMaterial(Material.IRON_BOOTS, 0, 1, "§cYouTuber-Kit", null));
        			p.closeInventory();
    			}
    		}
    	}catch(Exception e1) {
    	}
	}
	
}
