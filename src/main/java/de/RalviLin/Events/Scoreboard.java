/*
 * Shows each online player a sidebar with the number of players online and their own kills, deaths
 * and kill/death ratio read from SQLStats. Joins and quits rebuild the board for every online
 * player, since the online count changes for all of them. Each rebuild makes a fresh scoreboard
 * and replaces the player's current one.
 */
package de.RalviLin.Events;

import de.RalviLin.Main.Main;
import de.RalviLin.Main.SQLStats;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.ScoreboardManager;

public class Scoreboard implements Listener {
	
	static Main plugin; 
	
	@EventHandler
	public void onJoin(PlayerJoinEvent event){
		for(Player pl : Bukkit.getOnlinePlayers()){
			updateScoreboard(pl);
		}
	}
	@EventHandler
	public void onQuit(PlayerQuitEvent event){
		// The leaving player counts as online until the quit event is over, so this waits a tick.
		Bukkit.getScheduler().runTaskLater(Main.getInstance(), new Runnable(){
			@Override
			public void run(){
				for(Player pl : Bukkit.getOnlinePlayers()){
					updateScoreboard(pl);
				}
			}
		}, 1);
	}

	public static void updateScoreboard(Player player){
		int online = Bukkit.getOnlinePlayers().size();
		int k = SQLStats.getKills(player.getUniqueId().toString());
		int d = SQLStats.getDeaths(player.getUniqueId().toString());
		// With no deaths the ratio is the kill count itself, which avoids dividing by zero; k=7,
		// d=3 gives 2.333…, which the next step cuts to 2.33.
		double kd = d == 0 ? k : (double)k/d;

		// Truncate to two decimal places
		kd = (int) (kd*100) / 100.0;
	
		sendScoreboard(player, online,k,d,kd);

	}
	public static void sendScoreboard(Player player, int online, int k, int d, double kd){

		ScoreboardManager sm = Bukkit.getScoreboardManager();
		org.bukkit.scoreboard.Scoreboard board = sm.getNewScoreboard();
		Objective score = board.registerNewObjective("aaa", "dummy");
		score.setDisplayName("§a" + Main.getInstance().getConfig().getString("Server.name"));
		score.setDisplaySlot(DisplaySlot.SIDEBAR);
		// Entries are keyed by their text and sorted by score, so the values 11 down to 3 fix
		// their order from top to bottom, with the empty entry as a spacer at the top.
		score.getScore("").setScore(11);
		score.getScore("§bSpieler:").setScore(10);
		score.getScore("§c?  "+online).setScore(9);
		score.getScore("§bKills:").setScore(8);
		score.getScore("§c?  "+k).setScore(7);
		score.getScore("§bDeaths").setScore(6);
		score.getScore("§c? "+d).setScore(5);
		score.getScore("§bKD:").setScore(4);
		score.getScore("§c? "+kd).setScore(3);
		player.setScoreboard(board);
	}
}
