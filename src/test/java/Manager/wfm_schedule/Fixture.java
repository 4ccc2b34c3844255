/*
 * Seeds the test database and helps tests compare results. load reads the whole fixture script
 * from the classpath, drops comment lines and runs each semicolon-separated statement on one
 * connection from the data source the beans use. days turns a ScheduleInfo's seven day counts into
 * a string for assertions.
 */
package Manager.wfm_schedule;

import java.sql.Connection;
import java.sql.Statement;
import java.util.Scanner;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.sql.DataSource;

// Loads src/test/resources/fixture.sql through the data source that the beans look up.
class Fixture {

    static void load() throws Exception {
        Context ctx = (Context) new InitialContext().lookup("java:comp/env");
        DataSource ds = (DataSource) ctx.lookup("jdbc/aheevaccs");
        // The \A delimiter makes next() return the whole resource as one token.
        String sql = new Scanner(Fixture.class.getResourceAsStream("/fixture.sql"), "UTF-8").useDelimiter("\\A").next();
        try (Connection conn = ds.getConnection(); Statement stat = conn.createStatement()) {
            // Whole-line -- comments are removed before splitting, so a semicolon inside such a
            // comment cannot cut a statement in two.
            for (String cmd : sql.replaceAll("(?m)^--.*$", "").split(";")) {
                if (cmd.trim().length() > 0) {
                    stat.execute(cmd);
                }
            }
        }
    }

    // Seven day counts of a ScheduleInfo, Sunday first
    static String days(ScheduleInfo s) {
        return s.sunday + "," + s.monday + "," + s.tuesday + "," + s.wednesday + "," + s.thursday + "," + s.friday + "," + s.saturday;
    }
}
