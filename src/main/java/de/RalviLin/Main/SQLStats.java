package de.RalviLin.Main;

import java.util.List;

/**
 * Kills and deaths per player UUID in the Stats table.
 */
public class SQLStats {

	public static boolean playerExists(String uuid) {
		return !Main.mysql.query("SELECT UUID FROM Stats WHERE UUID = ?", uuid).isEmpty();
	}

	// Its one caller, the join, has already checked that the player has no row.
	public static void createPlayer(String uuid) {
		Main.mysql.update("INSERT INTO Stats(UUID, KILLS, DEATHS) VALUES (?, 0, 0)", uuid);
	}

	public static int getKills(String uuid) {
		return get(uuid, "KILLS");
	}

	public static int getDeaths(String uuid) {
		return get(uuid, "DEATHS");
	}

	public static void addKills(String uuid, int kills) {
		Main.mysql.update("UPDATE Stats SET KILLS = KILLS + ? WHERE UUID = ?", kills, uuid);
	}

	public static void addDeaths(String uuid, int deaths) {
		Main.mysql.update("UPDATE Stats SET DEATHS = DEATHS + ? WHERE UUID = ?", deaths, uuid);
	}

	// A player without a row has 0.
	private static int get(String uuid, String column) {
		List<Object[]> rows = Main.mysql.query("SELECT " + column + " FROM Stats WHERE UUID = ?", uuid);
		return rows.isEmpty() ? 0 : ((Number) rows.get(0)[0]).intValue();
	}

}
