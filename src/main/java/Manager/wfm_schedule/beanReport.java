/*
 * Computes weekly staffing figures for an agent group from the wfm_details table: a head count for
 * one 15-minute slot, scheduled work hours, and scheduled hours with long breaks left out. Each
 * query method turns MM/dd/yyyy dates into a full-day range and takes a connection from the data
 * source found by the constructor. It then groups rows by day name and stores one ScheduleInfo,
 * with totals in its monday to sunday number fields, in its own Vector after clearing it. The
 * outcome is reported only through the returned string, so callers must check for "success" before
 * reading the Vector. If the constructor did not find the data source, every query returns
 * "exception".
 */
package Manager.wfm_schedule;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.sql.DataSource;

public class beanReport {

    /**
     * Set once by the constructor from the naming context; stays null if the lookup fails.
     */
    private DataSource m_ds = null;
    /**
     * Only openConnection assigns this; the query methods use their own local connections.
     */
    private Connection conn;
    public String firstName = "";
    public String lastName = "";
    /**
     * Each of these lists is cleared at the start of its query method, then holds at most one
     * ScheduleInfo; a failure before the result is stored leaves it empty.
     */
    public Vector m_vAllEffectifs = new Vector();
    public Vector m_vScheduledHours = new Vector();
    public Vector m_vScheduledHoursWithBreak = new Vector();

    boolean DEBUG = true;
    boolean DEBUG_EXT = true;

    /**
     * Looks up the pooled data source under java:comp/env and loads the MySQL driver class. Each
     * failure is only printed, so construction always succeeds, and a missing data source shows up
     * later as "exception" from the queries.
     */
    public beanReport() {
        try {
            Context init = new InitialContext();
            Context ctx = (Context) init.lookup("java:comp/env");
            if (ctx == null) {
                throw new Exception("Boom - No Context");
            }
            m_ds = (DataSource) ctx.lookup("jdbc/aheevaccs");

            if (m_ds != null && DEBUG) {
                System.out.println("Got Context");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Loading the driver class registers it with DriverManager, which openConnection
            // relies on.
            Class.forName("com.mysql.jdbc.Driver").newInstance();
            if (DEBUG) {
                System.out.println("Creating a new instance of beanAgentReport");
            }
        } catch (ClassNotFoundException ee) {
            ee.printStackTrace();
        } catch (InstantiationException ef) {
            ef.printStackTrace();
        } catch (IllegalAccessException eg) {
            eg.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void main(String[] args) {
    	new beanSchedule();
    	
    }

    /**
     *
     * Opens a direct connection to the database. The connection string looks like:
     *
     * jdbc:mysql://host:port/database_name?user=USER&password=PASSWORD
     *
     */
    private void openConnection() {
        // A failed connection is only printed, leaving conn at its previous value, null at first.
        try {
            String cs = "jdbc:mysql://192.168.26.207/aheevaccs?user=aheevaccs&password=PASSWORD_PLACEHOLDER";
            conn = DriverManager.getConnection(cs);
            if (DEBUG) {
                System.out.println("Connection to aheevaccs DB successfull");
            }
        } catch (SQLException es) {
            es.printStackTrace();
        }
    }
    
    /**
     * Counts, per weekday, the group's WORK segments within the date range that overlap the
     * 15-minute slot starting at Hour, given as "HH:mm". Example: "08:30" becomes 30600 seconds
     * and finHour 31500, so a segment from 08:00 to 09:00 (st 28800, et 32400) matches as one that
     * spans the slot. Rows are counted, so one agent with two segments touching the slot counts
     * twice.
     */
    public String getdEffectif(String Hour, String agentGroupDbid, String startDate, String endDate) {
        Connection conn = null;
        Statement stat = null;
        m_vAllEffectifs.clear();
        ResultSet rs = null;
        String sret = "success";
        SimpleDateFormat sdfInput = new SimpleDateFormat("MM/dd/yyyy");
        SimpleDateFormat sdfOutput = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        Date sDate = null;
        Date eDate = null;
        Date aHour = null;
        ScheduleInfo effectifs = null;
        String sqlCmd = "";
        String sqlCmd1 = "";
        String sqlCmd2 = "";
        long mon = 0;
        long tue = 0;
        long wed = 0;
        long thu = 0;
        long fri = 0;
        long sat = 0;
        long sun = 0;
        String theDay = "";
        String finHour = "";
        try {
            // Dates arrive as MM/dd/yyyy; the start is set to the first second and the end to the
            // last second of its day, so both end days are covered in full.
            sDate = sdfInput.parse(startDate);
            startDate = sdfOutput.format(sDate);
            startDate = startDate + " 00:00:00";
            eDate = sdfInput.parse(endDate);
            endDate = sdfOutput.format(eDate);
            endDate = endDate + " 23:59:59";
            aHour = sdf.parse(Hour);
            // Turns the slot start into seconds since midnight so it can be compared with st and
            // et, and finHour adds 15 minutes; for example, "23:50" gives 85800 and 86700.
            Hour = String.valueOf(((aHour.getHours()) * 3600) + ((aHour.getMinutes()) * 60));
            finHour = String.valueOf(((aHour.getHours()) * 3600) + ((aHour.getMinutes() + 15) * 60));

            // The create and the select must run on this same connection, because a temporary
            // table is visible only to the session that created it.
            conn = m_ds.getConnection();
            stat = conn.createStatement();



            // A temporary table lasts as long as its session, so a pooled connection may still
            // hold one from an earlier call; dropping it first keeps the create from failing.
            sqlCmd = " drop table if exists allWork  ";
            stat.execute(sqlCmd);
            sqlCmd1 = sqlCmd1 + " create temporary table allWork as ";
            // st and et are seconds since midnight of the segment's start and end. An end hour of
            // 0 is read as 24, so a segment ending at midnight gets et 86400 instead of 0 and
            // still lies after its start; only times of day are compared from here on.
            sqlCmd1 = sqlCmd1 + " select dayname(start_time) as theday, agent_dbid,(hour(start_time)*3600+minute(start_time)*60) as st, ";
            sqlCmd1 = sqlCmd1 + " (if(hour(end_time)='0','24',hour(end_time))*3600+minute(end_time)*60) as et from wfm_details  where ";
            sqlCmd1 = sqlCmd1 + " start_time >='";
            sqlCmd1 = sqlCmd1 + startDate;
            sqlCmd1 = sqlCmd1 + "' and end_time <='";
            sqlCmd1 = sqlCmd1 + endDate;
            sqlCmd1 = sqlCmd1 + "' and agent_group_dbid=?";
            sqlCmd1 = sqlCmd1 + " and activity_type='WORK'";

            try (PreparedStatement createStat = conn.prepareStatement(sqlCmd1)) {
                createStat.setString(1, agentGroupDbid);
                createStat.executeUpdate();
            }

            // The four OR groups match segments lying inside the slot, covering it entirely,
            // starting before it and ending inside it, or starting inside it and ending after it.
            // Segments that only touch the slot at an edge match none of them.
            sqlCmd2 = " select theday ,count(agent_dbid) as ct from allWork where ";
            sqlCmd2 = sqlCmd2 + " (( st >='";
            sqlCmd2 = sqlCmd2 + Hour;
            sqlCmd2 = sqlCmd2 + "' and et <='";
            sqlCmd2 = sqlCmd2 + finHour;
            sqlCmd2 = sqlCmd2 + "') or (st <'";
            sqlCmd2 = sqlCmd2 + Hour;
            sqlCmd2 = sqlCmd2 + "' and et > '";
            sqlCmd2 = sqlCmd2 + finHour;
            sqlCmd2 = sqlCmd2 + "') or (st <'";
            sqlCmd2 = sqlCmd2 + Hour;
            sqlCmd2 = sqlCmd2 + "' and et > '";
            sqlCmd2 = sqlCmd2 + Hour;
            sqlCmd2 = sqlCmd2 + "' and et <='";
            sqlCmd2 = sqlCmd2 + finHour;
            sqlCmd2 = sqlCmd2 + "') or (st >='";
            sqlCmd2 = sqlCmd2 + Hour;
            sqlCmd2 = sqlCmd2 + "' and st < '";
            sqlCmd2 = sqlCmd2 + finHour;
            sqlCmd2 = sqlCmd2 + "' and et >'";
            sqlCmd2 = sqlCmd2 + finHour;
            sqlCmd2 = sqlCmd2 + "')) group by theday ";
            System.out.println(sqlCmd2);

            rs = stat.executeQuery(sqlCmd2);

            effectifs = new ScheduleInfo();

            // dayname gives English day names, matched here ignoring case; a day with no matching
            // segments returns no row and keeps its count of 0.
            while (rs.next()) {
                // Get the day detail
                theDay = rs.getString("theDay");
                if (theDay.equalsIgnoreCase("sunday")) {
                    sun = rs.getLong("ct");
                }
                if (theDay.equalsIgnoreCase("monday")) {
                    mon = rs.getLong("ct");
                }
                if (theDay.equalsIgnoreCase("tuesday")) {
                    tue = rs.getLong("ct");
                }
                if (theDay.equalsIgnoreCase("wednesday")) {
                    wed = rs.getLong("ct");
                }
                if (theDay.equalsIgnoreCase("Thursday")) {
                    thu = rs.getLong("ct");
                }
                if (theDay.equalsIgnoreCase("Friday")) {
                    fri = rs.getLong("ct");
                }
                if (theDay.equalsIgnoreCase("Saturday")) {
                    sat = rs.getLong("ct");
                }
            }
            // The counts go into the double day fields of a single ScheduleInfo, the only object
            // stored for this call.
            effectifs.sunday = sun;
            effectifs.monday = mon;
            effectifs.tuesday = tue;
            effectifs.wednesday = wed;
            effectifs.thursday = thu;
            effectifs.friday = fri;
            effectifs.saturday = sat;
            m_vAllEffectifs.add(effectifs);
            // Closing and nulling here means the finally block closes resources only when an
            // exception skipped these lines.
            rs.close();
            rs = null;
            stat.close();
            stat = null;
            conn.close();
            conn = null;
        } catch (SQLException ee) {
            System.out.println("[getEffectif] An sql error occurred : [" + ee.getMessage() + "]");
            sret = "sqlException";
        } catch (Exception ee) {
            System.out.println("[getEffectif] An error occurred : [" + ee.getMessage() + "]");
            sret = "exception";
        } finally {
            try {
                if (stat != null) {
                    stat.close();
                }
                if (rs != null) {
                    rs.close();
                }
                if (conn != null) {
                    conn.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return sret;
    }

    /**
     * Sums the lengths of the group's WORK segments per weekday, in hours. Example: Monday
     * segments of 8 h and 4 h give (28800 + 14400) / 3600 = 12.0 in hours.monday.
     */
    public String getScheduledHours(String agentGroupDbid, String startDate, String endDate) {
        Connection conn = null;
        PreparedStatement stat = null;
        m_vScheduledHours.clear();
        ScheduleInfo hours = null;
        ResultSet rs = null;
        String sret = "success";
        String theDay = "";
        SimpleDateFormat sdfInput = new SimpleDateFormat("MM/dd/yyyy");
        SimpleDateFormat sdfOutput = new SimpleDateFormat("yyyy-MM-dd");
        Date sDate = null;
        Date eDate = null;
        try {
            sDate = sdfInput.parse(startDate);
            startDate = sdfOutput.format(sDate);
            startDate = startDate + " 00:00:00";
            eDate = sdfInput.parse(endDate);
            endDate = sdfOutput.format(eDate);
            endDate = endDate + " 23:59:59";

            // UNIX_TIMESTAMP differences are seconds, and dividing the sum by 3600 gives
            // fractional hours, so a day of 7 h 30 min reads 7.5.
            String sqlCmd = " select dayname(start_time) as theDay , sum(UNIX_TIMESTAMP(end_time)-UNIX_TIMESTAMP(start_time))/3600 as total ";
            sqlCmd += " from `wfm_details` where ";
            sqlCmd += " start_time >='";
            sqlCmd += startDate;
            // A segment that starts before the range or ends after it is left out entirely rather
            // than clipped.
            sqlCmd += "' and end_time <='";
            sqlCmd += endDate;
            sqlCmd += "' and agent_group_dbid=?";
            sqlCmd += " and ACTIVITY_TYPE='WORK' group by dayname(start_time) ";
            System.out.println(sqlCmd);
            conn = m_ds.getConnection();
            stat = conn.prepareStatement(sqlCmd);
            stat.setString(1, agentGroupDbid);
            rs = stat.executeQuery();
            hours = new ScheduleInfo();
            // Same day-name mapping as getdEffectif; days with no rows keep 0.0.
            while (rs.next()) {
                // Get the day detail
                theDay = rs.getString("theDay");
                if (theDay.equalsIgnoreCase("sunday")) {
                    hours.sunday = rs.getDouble("total");
                }
                if (theDay.equalsIgnoreCase("monday")) {
                    hours.monday = rs.getDouble("total");
                }
                if (theDay.equalsIgnoreCase("tuesday")) {
                    hours.tuesday = rs.getDouble("total");
                }
                if (theDay.equalsIgnoreCase("wednesday")) {
                    hours.wednesday = rs.getDouble("total");
                }
                if (theDay.equalsIgnoreCase("thursday")) {
                    hours.thursday = rs.getDouble("total");
                }
                if (theDay.equalsIgnoreCase("friday")) {
                    hours.friday = rs.getDouble("total");
                }
                if (theDay.equalsIgnoreCase("saturday")) {
                    hours.saturday = rs.getDouble("total");
                }
            }
            m_vScheduledHours.add(hours);
            rs.close();
            rs = null;
            stat.close();
            stat = null;
            conn.close();
            conn = null;
        } catch (SQLException ee) {
            System.out.println("[ScheduleReport2] An sql error occurred : [" + ee.getMessage() + "]");
            sret = "sqlException";
        } catch (Exception ee) {
            System.out.println("[ScheduleReport2] An error occurred : [" + ee.getMessage() + "]");
            sret = "exception";
        } finally {
            try {
                if (stat != null) {
                    stat.close();
                }
                if (rs != null) {
                    rs.close();
                }
                if (conn != null) {
                    conn.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return sret;
    }
    /**
     * Sums the segments of every activity type per weekday, in hours, but counts BREAK/MEAL
     * segments longer than 900 seconds as 0, so breaks of up to 15 minutes stay in the total.
     * Example: a Monday with 8 h of WORK, a 30-minute meal and a 15-minute break gives (28800 + 0
     * + 900) / 3600 = 8.25.
     */
    public String getScheduledHoursWithBreaks(String agentGroupDbid, String startDate, String endDate) {
        Connection conn = null;
        PreparedStatement stat = null;
        m_vScheduledHoursWithBreak.clear();
        ScheduleInfo hours = null;
        ResultSet rs = null;
        String sret = "success";
        String theDay = "";
        SimpleDateFormat sdfInput = new SimpleDateFormat("MM/dd/yyyy");
        SimpleDateFormat sdfOutput = new SimpleDateFormat("yyyy-MM-dd");
        Date sDate = null;
        Date eDate = null;
        try {
            sDate = sdfInput.parse(startDate);
            startDate = sdfOutput.format(sDate);
            startDate = startDate + " 00:00:00";
            eDate = sdfInput.parse(endDate);
            endDate = sdfOutput.format(eDate);
            endDate = endDate + " 23:59:59";

            String sqlCmd = " select dayname(start_time) as theDay ,  ";
            // The 900-second limit is strict: a BREAK/MEAL of exactly 15 minutes is counted, but
            // one of 15 minutes and 1 second is not.
            sqlCmd += " sum(if("
                    + " UNIX_TIMESTAMP(end_time)-UNIX_TIMESTAMP(start_time) > 900 and activity_type='BREAK/MEAL','0',UNIX_TIMESTAMP(end_time)-UNIX_TIMESTAMP(start_time)))/3600 as total ";
            sqlCmd += " from `wfm_details` where ";
            sqlCmd += " start_time >='";
            sqlCmd += startDate;
            sqlCmd += "' and end_time <='";
            sqlCmd += endDate;
            sqlCmd += "' and agent_group_dbid=?";
            // Unlike getScheduledHours there is no activity filter, so every activity type adds to
            // the total except long BREAK/MEAL segments.
            sqlCmd += " group by dayname(start_time) ";
            conn = m_ds.getConnection();
            stat = conn.prepareStatement(sqlCmd);
            stat.setString(1, agentGroupDbid);
            rs = stat.executeQuery();
            hours = new ScheduleInfo();
            while (rs.next()) {
                // Get the day detail
                theDay = rs.getString("theDay");
                if (theDay.equalsIgnoreCase("sunday")) {
                    hours.sunday = rs.getDouble("total");
                }
                if (theDay.equalsIgnoreCase("monday")) {
                    hours.monday = rs.getDouble("total");
                }
                if (theDay.equalsIgnoreCase("tuesday")) {
                    hours.tuesday = rs.getDouble("total");
                }
                if (theDay.equalsIgnoreCase("wednesday")) {
                    hours.wednesday = rs.getDouble("total");
                }
                if (theDay.equalsIgnoreCase("thursday")) {
                    hours.thursday = rs.getDouble("total");
                }
                if (theDay.equalsIgnoreCase("friday")) {
                    hours.friday = rs.getDouble("total");
                }
                if (theDay.equalsIgnoreCase("saturday")) {
                    hours.saturday = rs.getDouble("total");
                }
            }
            // Stored as the single entry of m_vScheduledHoursWithBreak; callers read the day
            // fields of element 0.
            m_vScheduledHoursWithBreak.add(hours);
            rs.close();
            rs = null;
            stat.close();
            stat = null;
            conn.close();
            conn = null;
        } catch (SQLException ee) {
            System.out.println("[ScheduleReport2] An sql error occurred : [" + ee.getMessage() + "]");
            sret = "sqlException";
        } catch (Exception ee) {
            System.out.println("[ScheduleReport2] An error occurred : [" + ee.getMessage() + "]");
            sret = "exception";
        } finally {
            try {
                if (stat != null) {
                    stat.close();
                }
                if (rs != null) {
                    rs.close();
                }
                if (conn != null) {
                    conn.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return sret;
    }
}
