/*
 * Prints one group's week from the command line. beanSchedule fills m_vAllAgents with one
 * beanAgentLoginInfo per agent, each holding a ScheduleInfo with its day cells, total and last day
 * off. beanReport is then asked for the group's scheduled hours per weekday.
 */
package Manager.wfm_schedule;

// What a JSP page does with the beans: a group's week, then its scheduled hours.
// Arguments: group id, start date and end date (MM/dd/yyyy).
public class ScheduleExample {

    public static void main(String[] args) {
        String group = args[0], start = args[1], end = args[2];
        beanSchedule schedule = new beanSchedule();
        schedule.getConnection();
        // The week query runs between getConnection and closeConnection, as in the tests;
        // beanReport is used without either call.
        schedule.GetGroupAgentSchedule(start, end, group);
        schedule.closeConnection();
        System.out.println("agent | Sun | Mon | Tue | Wed | Thu | Fri | Sat | total | last day off");
        for (int i = 0; i < schedule.m_vAllAgents.size(); i++) {
            beanAgentLoginInfo agent = (beanAgentLoginInfo) schedule.m_vAllAgents.elementAt(i);
            ScheduleInfo s = agent.shifts;
            System.out.println(agent.first_name + " " + agent.last_name + " | " + s.sun + " | " + s.mon + " | " + s.tues
                    + " | " + s.wednes + " | " + s.thurs + " | " + s.fri + " | " + s.satur + " | " + s.getTotal()
                    + " | " + s.lastDayOff);
        }
        beanReport report = new beanReport();
        report.getScheduledHours(group, start, end);
        // Only the first row is read, since the tests find the group's seven sums there.
        ScheduleInfo h = (ScheduleInfo) report.m_vScheduledHours.elementAt(0);
        System.out.println("scheduled hours: Sun " + h.sunday + ", Mon " + h.monday + ", Tue " + h.tuesday + ", Wed "
                + h.wednesday + ", Thu " + h.thursday + ", Fri " + h.friday + ", Sat " + h.saturday);
    }
}
