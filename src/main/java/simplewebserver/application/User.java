/*
 * Holds one username and password pair and can insert it as a row into a UserTable through a
 * prepared statement. The connection is closed when add returns or throws.
 */
package simplewebserver.application;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

public class User {
	
	public static final String COL_USERNAME = "username";
	public static final String COL_PASSWORD = "password";
	public static final String FIELDS = "username, password";
	
	public final String name;
	public String password;
	
	public User(final String username, final String password) {
		if (username == null || password == null) {
			throw new IllegalArgumentException("null values for username or password are not allowed!");
		}
		
		name = username;
		this.password = password;
	}
	
	/**
	 * Only the final name feeds the hash, so changing the password leaves it unchanged.
	 */
	@Override public int hashCode() {
		return name.hashCode();
	}
	
	@Override public String toString() {
		return "User { username: " + name + ", password: " + password + " }";
	}
	
	public boolean add(final UserTable table) {
		try (
			Connection con = table.getConnection();
		){
			
			PreparedStatement statement = con.prepareStatement(String.format("insert into %s (%s) values (?, ?)",
					table.name, FIELDS));
			
			statement.setString(1, name);
			statement.setString(2, password);
			
			// Success means exactly one inserted row. A SQL error is rethrown as an unchecked
			// exception.
			if (statement.executeUpdate() != 1) {
				return false;
			}
			
			return true;
			
		} catch(SQLException e) {
			throw new RuntimeException(e);
		}
	}
}
