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

	@Override protected boolean checkLogin(String user, String password) throws Exception {
		try (Connection con = table.getConnection();
				PreparedStatement statement = con.prepareStatement(String.format("select %s from %s where %s %s ? and %s %s ?",
						User.COL_USERNAME, table.name, User.COL_USERNAME, operator(), User.COL_PASSWORD, operator()))) {
			statement.setString(1, user);
			statement.setString(2, password);
			return statement.executeQuery().next();
		}
	}

	/* like lets % match any value */
	protected String operator() {
		return "like";
	}
}
