/*
 * Integration tests of beanSchedule, run on fixture.sql after it is loaded once per class: group
 * 10, agents 1 and 2 in team 100, and the week of Sunday 12/06/2026. Most tests open the bean's
 * connection, run one query method, close the connection and compare the filled vectors as
 * strings. The team and group week views and their _old variants must give the same day cells and
 * totals. The last-day-off lookups are checked per agent.
 */
package Manager.wfm_schedule;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

// beanSchedule on the rows of fixture.sql: group 10, team 100, the week of Sunday 12/06/2026
public class beanScheduleTest {

    /**
     * Dates are MM/dd/yyyy; a yyyy-MM-dd date makes the query answer "exception".
     */
    static final String START = "12/06/2026", END = "12/12/2026";
    // Day cells Sunday to Saturday and total of agents 1 and 2, as every week view shows them
    static final String WEEK1 = "|p-09:00-17:00|p-09:00-17:00|||07:00-15:00||24:00:00";
    /**
     * Agent 2's 23:30:00 is the 8 h Monday cell plus 15:30:00 for the two 10:00-18:00 days, which
     * is 16 h less a 30 minute break.
     */
    static final String WEEK2 = "|p-08:00-16:00||10:00-18:00|10:00-18:00|||23:30:00";

    @BeforeClass
    public static void load() throws Exception {
        Fixture.load();
    }

    /**
     * The vector must hold beanAgentLoginInfo objects; this returns the shifts of the agent at
     * index i.
     */
    static ScheduleInfo shifts(Vector v, int i) {
        return ((beanAgentLoginInfo) v.elementAt(i)).shifts;
    }

    static String week(ScheduleInfo s) {
        return s.sun + "|" + s.mon + "|" + s.tues + "|" + s.wednes + "|" + s.thurs + "|" + s.fri + "|" + s.satur + "|" + s.getTotal();
    }

    /**
     * Writes one "shift counts duration;" entry per row in vector order, so each assertion also
     * fixes the row order.
     */
    static String list(Vector v) {
        String sRet = "";
        for (int i = 0; i < v.size(); i++) {
            ScheduleInfo s = (ScheduleInfo) v.elementAt(i);
            sRet += s.shift + " " + Fixture.days(s) + " " + s.duration + ";";
        }
        return sRet;
    }

    /**
     * Standard output is captured and restored even if a call throws. Each of the two main methods
     * and the constructor prints the context line and the instance line once, so the two lines are
     * expected three times.
     */
    @Test
    public void startFindsDataSourceAndLoadsDriver() {
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true));
        try {
            beanSchedule.main(new String[0]);
            beanReport.main(new String[0]);
            new beanReport();
        } finally {
            System.setOut(out);
        }
        String nl = System.lineSeparator();
        String once = "Got Context" + nl + "Creating a new instance of beanAgentReport" + nl;
        assertEquals(once + once + once, buf.toString());
    }

    @Test
    public void globalParams() {
        beanSchedule b = new beanSchedule();
        b.getGlobalParams();
        // The first parameter is the one with dbid 1.
        parameter p = (parameter) b.m_globalParams.elementAt(0);
        assertEquals("1 week_start Sunday string", p.m_dbid + " " + p.m_param_name + " " + p.m_param_value + " " + p.m_param_type);
    }

    @Test
    public void teamsKeepAgentsAndDoNotRepeat() {
        beanSchedule b = new beanSchedule();
        b.buildAgentList("10");
        b.getTeams("10");
        // A second getTeams call for the same group still leaves one team, so a team already held
        // is not added again, and the agent list built before stays at two agents.
        b.getTeams("10");
        assertEquals(2, b.m_vAllAgents.size());
        assertEquals(1, b.m_vAllTeams.size());
        assertEquals("100^Alpha^Ann^1", ((team) b.m_vAllTeams.elementAt(0)).pack());
    }

    @Test
    public void agentListHoldsActiveAgentsOnly() {
        beanSchedule b = new beanSchedule();
        b.buildAgentList("10");
        assertEquals(2, b.m_vAllAgents.size());
        // Only agents 1 and 2 are active in group 10; index 1 holds agent 2.
        beanAgentLoginInfo a = (beanAgentLoginInfo) b.m_vAllAgents.elementAt(1);
        assertEquals("2 Bob Baker b2 10", a.agt_id + " " + a.first_name + " " + a.last_name + " " + a.agt_login_id + " " + a.grp_id);
    }

    @Test
    public void teamAgentList() {
        beanSchedule b = new beanSchedule();
        b.buildTeamAgentList("100");
        assertEquals(2, b.m_vAllTeamAgents.size());
        // Agent 1 (Archer) comes first and agent 2 second.
        assertEquals("Archer", ((beanAgentLoginInfo) b.m_vAllTeamAgents.elementAt(0)).last_name);
        assertEquals("2", ((beanAgentLoginInfo) b.m_vAllTeamAgents.elementAt(1)).agt_id);
    }

    @Test
    public void teamWeekShowsPublishedAndAssignedShifts() {
        beanSchedule b = new beanSchedule();
        b.getConnection();
        b.GetTeamAgentSchedule("100", START, END, "10");
        assertEquals(WEEK1, week(shifts(b.m_vAllTeamAgents, 0)));
        assertEquals(WEEK2, week(shifts(b.m_vAllTeamAgents, 1)));
        // The _old variant refills the same agents' shifts and must give identical cells and
        // totals.
        b.GetTeamAgentSchedule_old("100", START, END, "10");
        b.closeConnection();
        assertEquals(WEEK1, week(shifts(b.m_vAllTeamAgents, 0)));
        assertEquals(WEEK2, week(shifts(b.m_vAllTeamAgents, 1)));
    }

    @Test
    public void groupWeekWithLastDayOff() {
        beanSchedule b = new beanSchedule();
        b.getConnection();
        b.GetGroupAgentSchedule(START, END, "10");
        // The group view adds each agent's last day off: Thursday for agent 1 and Saturday for
        // agent 2.
        assertEquals(WEEK1 + "|Thursday", week(shifts(b.m_vAllAgents, 0)) + "|" + shifts(b.m_vAllAgents, 0).lastDayOff);
        assertEquals(WEEK2 + "|Saturday", week(shifts(b.m_vAllAgents, 1)) + "|" + shifts(b.m_vAllAgents, 1).lastDayOff);
        // The _old form takes the group id first; after it, only the cells and totals are
        // compared.
        b.GetGroupAgentSchedule_old("10", START, END, "10");
        b.closeConnection();
        assertEquals(WEEK1, week(shifts(b.m_vAllAgents, 0)));
        assertEquals(WEEK2, week(shifts(b.m_vAllAgents, 1)));
    }

    @Test
    public void groupPublishedWeekJoinsActivitiesOfADay() {
        beanSchedule b = new beanSchedule();
        b.getConnection();
        b.GetGroupAgentPublishedSchedule(START, END, "10");
        b.closeConnection();
        ScheduleInfo s = shifts(b.m_vAllAgents, 0);
        // Agent 1's Monday cell joins the 09:00-17:00 shift and the 12:00-13:00 activity with a
        // slash.
        assertEquals("|09:00-17:00/12:00-13:00|09:00-17:00|||||17:00:00", week(s));
        // details holds the week's activities joined by slashes, detailsPerDay[1] holds Monday's
        // alone, and the day status is 1 on Monday and 2 on Tuesday.
        assertEquals("Calls/Lunch/Calls Calls/Lunch 1 2", s.details + " " + s.detailsPerDay[1] + " " + s.monstat + " " + s.tuesstat);
    }

    @Test
    public void agentPublishedWeek() {
        beanSchedule b = new beanSchedule();
        b.getConnection();
        assertEquals("success", b.getdAgentSchedule2("1", START, END));
        b.closeConnection();
        ScheduleInfo s = (ScheduleInfo) b.m_vAllAgentPublishedShifts.elementAt(0);
        // Agent 1's published days appear without the p- prefix of the team and group views: two 8
        // h days give 16:00:00.
        assertEquals("|09:00-17:00|09:00-17:00|||||16:00:00 2", week(s) + " " + s.tuesstat);
    }

    @Test
    public void agentAssignedWeekLessItsBreak() {
        beanSchedule b = new beanSchedule();
        b.getConnection();
        assertEquals("success", b.buildAgentSchedule2("2", START, END, "10"));
        b.closeConnection();
        // Agent 2's two assigned 8 h days give 16:00:00 less a 30 minute break, so 15:30:00.
        assertEquals("|||10:00-18:00|10:00-18:00|||15:30:00", week((ScheduleInfo) b.m_vAllAgentShifts.elementAt(0)));
    }

    @Test
    public void agentAssignedWeekWithinTeam() {
        beanSchedule b = new beanSchedule();
        // Gives agent 2 the same result as buildAgentSchedule2, reached through team 100 and
        // called without getConnection.
        assertEquals("success", b.buildTeamSchedule2("2", START, END, "10", "100"));
        ScheduleInfo s = (ScheduleInfo) b.m_vAllTeamAgentShifts.elementAt(0);
        assertEquals("10:00-18:00 10:00-18:00 15:30:00", s.wednes + " " + s.thurs + " " + s.getTotal());
    }

    @Test
    public void lastDayOffIsTheLatestDayWithoutWorkTheWeekBefore() {
        beanSchedule b = new beanSchedule();
        b.getConnection();
        b.getLastDayOff(START, END, "10");
        // The week-based lookup gives Thursday for agent 1 and Saturday for agent 2.
        assertEquals("Thursday", shifts(b.m_vAllAgentDaysOff, 0).lastDayOff);
        assertEquals("Saturday", shifts(b.m_vAllAgentDaysOff, 1).lastDayOff);
        // The _old form takes yyyy-MM-dd dates and a single agent id.
        assertEquals("Thursday", b.getLastDayOff_old("2026-12-06", "2026-12-12", "1", "10"));
        b.closeConnection();
        // getLastDayOff1 gives Friday for agent 2, where getLastDayOff gives Saturday, and it runs
        // after closeConnection.
        assertEquals("Friday", b.getLastDayOff1(START, END, "2", "10"));
    }

    @Test
    public void shiftsCountedPerWeekday() {
        beanSchedule b = new beanSchedule();
        // With an empty agent id, only group shifts are listed: one row per distinct shift with
        // its count per weekday and its length in hours, so 06:00-10:30 is 4.5.
        assertEquals("success", b.buildScheduleForPeriod(START, END, "10", ""));
        assertEquals("06:00-10:30 0.0,0.0,1.0,0.0,0.0,0.0,0.0 4.5;09:00-17:00 0.0,1.0,1.0,0.0,0.0,0.0,0.0 8.0;", list(b.m_vAllShifts));
        // ScheduleStJohn replaces the rows of m_vAllShifts rather than adding to them.
        b.ScheduleStJohn(START, END, "1");
        assertEquals("08:00-12:00 0.0,1.0,0.0,0.0,0.0,0.0,0.0 4.0;13:00-21:00 0.0,0.0,0.0,1.0,0.0,0.0,0.0 8.0;", list(b.m_vAllShifts));
        // Assigned shifts go to their own vector; the two 10:00-18:00 days of agent 2 make one row
        // with two counts.
        b.buildAssignedScheduleForPeriod(START, END, "10");
        assertEquals("07:00-15:00 0.0,0.0,0.0,0.0,0.0,1.0,0.0 8.0;10:00-18:00 0.0,0.0,0.0,1.0,1.0,0.0,0.0 8.0;", list(b.m_vAllAssignedShifts));
    }

    @Test
    public void periodWithAnAgentAddsItsAssignedShifts() {
        beanSchedule b = new beanSchedule();
        b.buildScheduleForPeriod(START, END, "10", "1");
        // Agent 1's assigned 07:00-15:00 Friday shift joins the group shifts and is placed in
        // shift order between them.
        assertEquals("06:00-10:30 0.0,0.0,1.0,0.0,0.0,0.0,0.0 4.5;07:00-15:00 0.0,0.0,0.0,0.0,0.0,1.0,0.0 8.0;09:00-17:00 0.0,1.0,1.0,0.0,0.0,0.0,0.0 8.0;", list(b.m_vAllShifts));
    }

    @Test
    public void dateNotInMonthDayYearAnswersException() {
        // A yyyy-MM-dd start date fails to parse, and the method answers "exception" instead of
        // throwing.
        assertEquals("exception", new beanSchedule().buildScheduleForPeriod("2026-12-07", END, "10", ""));
    }
}
