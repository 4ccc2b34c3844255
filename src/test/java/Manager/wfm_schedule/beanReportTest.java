/*
 * Checks beanReport's per-weekday sums for group 10 in one week of fixture.sql. Each query returns
 * "success" and leaves one ScheduleInfo, whose seven counts days() turns into a Sunday-first
 * string.
 */
package Manager.wfm_schedule;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

// beanReport on the rows of fixture.sql: group 10, the week of Sunday 12/06/2026
public class beanReportTest {

    static final String START = "12/06/2026", END = "12/12/2026";

    @BeforeClass
    public static void load() throws Exception {
        Fixture.load();
    }

    /**
     * Counts the agents on shift in the slot that starts at hour, for each weekday of the week.
     */
    static String effectif(String hour) {
        beanReport r = new beanReport();
        assertEquals("success", r.getdEffectif(hour, "10", START, END));
        return Fixture.days((ScheduleInfo) r.m_vAllEffectifs.elementAt(0));
    }

    @Test
    public void staffAtWorkInASlot() {
        assertEquals("0.0,2.0,1.0,0.0,0.0,0.0,0.0", effectif("09:00"));
    }

    @Test
    public void slotLeavesOutShiftsEndingAtItsStartOrStartingAtItsEnd() {
        // A shift that only touches the slot at its start or its end is not counted, so 16:00
        // drops one Monday agent and 07:45 finds no agent on any day.
        assertEquals("0.0,1.0,1.0,0.0,0.0,0.0,0.0", effectif("16:00"));
        assertEquals("0.0,0.0,0.0,0.0,0.0,0.0,0.0", effectif("07:45"));
    }

    @Test
    public void scheduledHoursAndHoursWithoutLongBreaks() {
        beanReport r = new beanReport();
        assertEquals("success", r.getScheduledHours("10", START, END));
        assertEquals("0.0,16.0,8.0,0.5,0.0,0.0,0.0", Fixture.days((ScheduleInfo) r.m_vScheduledHours.elementAt(0)));
        assertEquals("success", r.getScheduledHoursWithBreaks("10", START, END));
        // Counting long breaks as worked time raises only Monday, from 16.0 to 16.25 hours.
        assertEquals("0.0,16.25,8.0,0.5,0.0,0.0,0.0", Fixture.days((ScheduleInfo) r.m_vScheduledHoursWithBreak.elementAt(0)));
    }
}
