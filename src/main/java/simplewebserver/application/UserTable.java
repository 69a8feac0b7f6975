package simplewebserver.application;

import java.sql.*;

public class UserTable {

	public final String name;

	public UserTable(String name) {
		this.name = name;
		try (Connection con = getConnection()) {
			con.createStatement().execute(String.format("create table if not exists %s (%s varchar(255), %s varchar(255))",
					name, User.COL_USERNAME, User.COL_PASSWORD));
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
	}

	public Connection getConnection() throws SQLException {
		return DriverManager.getConnection("jdbc:h2:mem:users;DB_CLOSE_DELAY=-1");
	}
}
