/*
 * Keeps a two-column user table in a shared in-memory H2 database and creates the table once, when
 * the object is built.
 */
package simplewebserver.application;

import java.sql.*;

public class UserTable {

	public final String name;

	public UserTable(String name) {
		this.name = name;
		try (Connection con = getConnection()) {
			con.createStatement().execute("create table if not exists " + name + " (username varchar(255), password varchar(255))");
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
	}

	public Connection getConnection() throws SQLException {
		// DB_CLOSE_DELAY=-1 keeps the in-memory database alive after connections close, so the
		// table made in the constructor survives for later connections.
		return DriverManager.getConnection("jdbc:h2:mem:users;DB_CLOSE_DELAY=-1");
	}
}
