/*
 * Tests the value classes without a database: time formatting, ordering, the copy constructor and
 * the ^-separated packing of a team.
 */
package Manager.wfm_schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ScheduleInfoTest {

    @Test
    public void readableTimesAndSorting() {
        ScheduleInfo s = new ScheduleInfo();
        // Times are in seconds: 3725 is 1 h 2 min 5 s, giving 01:02:05, and 36000 gives 10:00:00.
        s.totalHours = 3725;
        beanAgentLoginInfo a = new beanAgentLoginInfo();
        a.totalLoginTime = 36000;
        a.lastLogoutTime = "17:00";
        assertEquals("01:02:05 10:00:00 17:00", s.getTotal() + " " + a.getTotalLoginTime() + " " + a.getLastLogoutTime());
        s.shift = "b";
        ScheduleInfo s2 = new ScheduleInfo();
        s2.shift = "A";
        a.agt_id = "1";
        beanAgentLoginInfo a2 = new beanAgentLoginInfo();
        a2.agt_id = "2";
        parameter p = new parameter(), p2 = new parameter();
        p.m_param_name = "Week";
        p2.m_param_name = "week";
        // ScheduleInfo orders by shift ("b" after "A"), agents by agt_id ("1" before "2"), and
        // parameters by name regardless of case, since "Week" and "week" compare equal.
        assertTrue(s.compareTo(s2) > 0 && a.compareTo(a2) < 0 && p.compareTo(p2) == 0);
        // Two teams with default fields compare equal instead of failing.
        assertEquals(0, new team().compareTo(new team()));
    }

    @Test
    public void copyKeepsShiftCountsAndDetails() {
        ScheduleInfo s = new ScheduleInfo();
        s.shift = "09:00-16:30";
        s.monday = 2;
        s.duration = 7.5;
        s.monstat = "1";
        s.detailsPerDay[1] = "Calls";
        // The copy carries over shift, day counts, duration, day status and per-day details.
        ScheduleInfo c = new ScheduleInfo(s);
        assertEquals("09:00-16:30 2.0 7.5 1 Calls", c.shift + " " + c.monday + " " + c.duration + " " + c.monstat + " " + c.detailsPerDay[1]);
    }

    @Test
    public void timeBelowZeroAndNullLoginTimes() {
        beanAgentLoginInfo a = new beanAgentLoginInfo();
        a.firstLoginTime = null;
        a.lastLogoutTime = null;
        // A negative time reads 00:00:00, and a null first or last login time reads N/A.
        assertEquals("00:00:00 N/A N/A", new ScheduleInfo().buildReadableTime(-1) + " " + a.getFirstLoginTime() + " " + a.getLastLogoutTime());
    }

    @Test
    public void packWritesEmptyFieldsAsNull() {
        team t = new team();
        t.m_dbid = "7";
        t.m_team_name = "";
        t.m_team_leader = "Lee";
        t.m_tenant_dbid = null;
        // Fields are joined in the order dbid, name, leader, tenant, and both an empty and a null
        // field are written as NULL.
        assertEquals("7^NULL^Lee^NULL", t.pack());
    }
}
