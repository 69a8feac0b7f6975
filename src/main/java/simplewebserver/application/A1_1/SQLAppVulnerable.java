package simplewebserver.application.A1_1;

import java.sql.*;

import simplewebserver.SimpleWebServer;
import simplewebserver.application.*;

public class SQLAppVulnerable extends Lesson {

	private final UserTable table = new UserTable(name);

	public SQLAppVulnerable(SimpleWebServer server) {
		super(server);
		for (User user : users) {
			user.add(table);
		}
	}

	protected boolean checkLogin(String user, String password) throws Exception {
		try (Connection con = table.getConnection();
				PreparedStatement statement = con.prepareStatement("select username from " + table.name + " where username " + operator() + " ? and password " + operator() + " ?")) {
			statement.setString(1, user);
			statement.setString(2, password);
			return statement.executeQuery().next();
		}
	}

	protected String operator() {
		return "like";
	}
}
