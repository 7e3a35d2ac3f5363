package de.RalviLin.Main;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;

/**
 * The connection to the MySQL server on port 3306. Errors go to the console, so the plugin keeps
 * running without the database.
 */
public class MySQL {

	private Connection con;

	public MySQL(String host, String database, String user, String password) {
		try {
			con = DriverManager.getConnection("jdbc:mysql://" + host + ":3306/" + database + "?autoReconnect=true",
					user, password);
		} catch (SQLException e) {
			error(e);
		}
	}

	/**
	 * Runs a statement; each ? takes the next value.
	 */
	public void update(String qry, Object... values) {
		try (PreparedStatement st = prepare(qry, values)) {
			st.executeUpdate();
		} catch (SQLException e) {
			error(e);
		}
	}

	/**
	 * Runs a query and returns its rows, each as its column values; none when it fails.
	 */
	public List<Object[]> query(String qry, Object... values) {
		List<Object[]> rows = new ArrayList<>();
		try (PreparedStatement st = prepare(qry, values); ResultSet rs = st.executeQuery()) {
			while (rs.next()) {
				Object[] row = new Object[rs.getMetaData().getColumnCount()];
				for (int i = 0; i < row.length; i++) {
					row[i] = rs.getObject(i + 1);
				}
				rows.add(row);
			}
		} catch (SQLException e) {
			error(e);
		}
		return rows;
	}

	private PreparedStatement prepare(String qry, Object... values) throws SQLException {
		if (con == null) {
			throw new SQLException("Keine Verbindung zu MySQL");
		}
		PreparedStatement st = con.prepareStatement(qry);
		for (int i = 0; i < values.length; i++) {
			st.setObject(i + 1, values[i]);
		}
		return st;
	}

	private void error(SQLException e) {
		Bukkit.getConsoleSender().sendMessage(Main.prefix + "§4MySQL: " + e.getMessage());
	}

}
