/*
 * Keeps users in memory in a map keyed by username. It supports lookup, insertion without
 * overwriting, removal, iteration and a password check.
 */
package simplewebserver.application;

import java.util.HashMap;
import java.util.Iterator;

public class StaticUserDB implements Iterable<User> {
	
	private final HashMap<String,User> users = new HashMap<>();
	
	/**
	 * If two given users share a name, the later one replaces the earlier, unlike add.
	 */
	public StaticUserDB(final User ... users) {
		for (final User u : users) {
			this.users.put(u.name,u);
		}
	}
	
	@Override public Iterator<User> iterator() {
		return users.values().iterator();
	}
	
	public StaticUserDB(final String username, final String password) {
		this(new User(username,password));
	}

	public User get(final String username) {
		return users.get(username);
	}
	
	public boolean add(final User u) {
		// An existing name makes add return false and leaves the stored user unchanged.
		if (users.containsKey(u.name)) {
			return false;
		}
		
		users.put(u.name, u);
		return true;
	}
	
	public boolean add(final String username, final String password) {
		return add(new User(username,password));
	}
	
	public void remove(final String username) {
		users.remove(username);
	}
	
	public boolean login(final String username, final String password) {
		final User u = get(username);
		
		// A missing user or any mismatch yields false. The password comparison is exact and
		// case-sensitive.
		if (u == null || !u.name.equals(username) || !u.password.equals(password)) {
			return false;
		}
		
		return true;
	}
	
	@Override public String toString() {
		final StringBuilder sb = new StringBuilder("StaticUserDB {\n");
		
		for (final User u : this) {
			sb.append("  ").append(u).append("\n");
		}
		
		return sb.append("}").toString();
	}
}
