/*
 * Reads workforce-scheduling data from a MySQL database and turns it into three kinds of result.
 * The first is weekly shift text per agent. The second is a last-day-off name per agent. The third
 * is a count of shifts per weekday. Callers read all of them afterwards from public Vector fields.
 * A query method usually clears one Vector, runs its SQL and appends beans built row by row
 * (beanAgentLoginInfo, ScheduleInfo, team, parameter). Failures are caught inside and surface only
 * as console output, a status string or a partly filled Vector. Some methods take a short-lived
 * connection from the JNDI pool. Others use the shared aConn, so callers must run getConnection
 * before them and closeConnection after. Agent-level schedule methods first load a roster, then
 * fold grouped rows into day strings, then attach each schedule to the roster entry with the same
 * agt_id.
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

public class beanSchedule {

    /**
     * Set only by openConnection through DriverManager; the query methods use m_ds or aConn rather
     * than this field.
     */
    private Connection conn;

    /**
     * Shared connection opened by getConnection and released by closeConnection.
     * GetTeamAgentSchedule, GetGroupAgentSchedule, GetGroupAgentPublishedSchedule,
     * getdAgentSchedule2, buildAgentSchedule2, getLastDayOff and getLastDayOff_old prepare
     * statements on it and never close it themselves. It must therefore be open before any of them
     * runs and stays open between them.
     */
    Connection aConn;

    /**
     * Pool located by the constructor; it stays null when the lookup fails, and then every method
     * that calls m_ds.getConnection() fails with a NullPointerException.
     */
    private DataSource m_ds = null;

    /**
     * Scratch fields overwritten on each row by buildAgentList and buildTeamAgentList; after a
     * call they hold the last row's raw names, which may be null.
     */
    public String firstName = "";

    public String lastName = "";

    /**
     * ScheduleInfo rows, one per distinct shift text, with weekday counts and duration; filled by
     * buildScheduleForPeriod and by ScheduleStJohn, so whichever ran last owns the contents.
     */
    public Vector m_vAllShifts = new Vector();

    /**
     * Same ScheduleInfo shape as m_vAllShifts, filled by buildAssignedScheduleForPeriod with
     * assigned rows only.
     */
    public Vector m_vAllAssignedShifts = new Vector();

    /**
     * Group roster of beanAgentLoginInfo from buildAgentList; the group schedule methods copy
     * shifts onto these entries.
     */
    public Vector m_vAllAgents = new Vector();

    /**
     * team beans filled by getTeams, one per distinct team found for the group.
     */
    public Vector m_vAllTeams = new Vector();

    /**
     * Team roster from buildTeamAgentList; GetTeamAgentSchedule attaches shifts to these entries.
     */
    public Vector m_vAllTeamAgents = new Vector();

    public Vector m_vAllTeamSAgentsShifts = new Vector();

    /**
     * Holds the single ScheduleInfo that buildTeamSchedule2 builds for one team member.
     */
    public Vector m_vAllTeamAgentShifts = new Vector();

    /**
     * The element type depends on the last method that filled it. GetTeamAgentSchedule and
     * GetGroupAgentSchedule store one beanAgentLoginInfo per agent, while buildAgentSchedule2
     * stores a single ScheduleInfo. Readers must know which ran last before casting.
     */
    public Vector m_vAllAgentShifts = new Vector();
    
    /**
     * Entries from getLastDayOff carrying only agt_id and shifts.lastDayOff; GetGroupAgentSchedule
     * copies the day name onto its roster.
     */
    public Vector m_vAllAgentDaysOff=new Vector();
    
    /**
     * Dual use like m_vAllAgentShifts: GetGroupAgentPublishedSchedule adds beanAgentLoginInfo
     * entries, getdAgentSchedule2 adds one ScheduleInfo.
     */
    public Vector m_vAllAgentPublishedShifts=new Vector();
    
    /**
     * Filled by getGlobalParams, which never clears it, so a second call appends every parameter
     * row again.
     */
    public Vector m_globalParams=new Vector();

    /**
     * DEBUG and DEBUG_EXT start true and are never assigned in this class, so the output they
     * guard is printed on every call.
     */
    boolean DEBUG = true;

    boolean DEBUG_EXT = true;

    /**
     * Finds the pool under java:comp/env/jdbc/aheevaccs and loads the MySQL driver class by name.
     * Each failure is printed and swallowed, so construction does not fail even when later queries
     * cannot get a connection.
     */
    public beanSchedule() {

        try {
            //get data source to DB
            Context init = new InitialContext();
            // Resource references are bound under the component environment context, so it is
            // looked up first. A NamingException here skips the pool lookup and leaves m_ds null.
            Context ctx = (Context) init.lookup("java:comp/env");

            if (ctx != null) {
                m_ds = (DataSource) ctx.lookup("jdbc/aheevaccs");
                if (m_ds != null && DEBUG) {
                    System.out.println("Got Context");
                }
            } else {
                // Thrown only to reach the catch below, so a missing context ends as a printed
                // stack trace like any other lookup failure.
                throw new Exception("Boom - No Context");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Loading the class runs its static initialiser, which registers the driver with
            // DriverManager for openConnection; the created instance is discarded.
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

    /**
     * Running the class on its own only exercises the constructor; without a naming provider the
     * JNDI lookup fails and its stack trace is printed.
     */
    public static void main(String[] args) {
        new beanSchedule();
    }

    /**
     * Opens a connection straight from DriverManager into the conn field, bypassing the pool. It
     * depends on the driver registration done in the constructor. On SQLException it only prints,
     * leaving conn as it was.
     */
    private void openConnection() {
        try {
            String cs = "jdbc:mysql://192.168.26.207/aheevaccs" + "?user=aheevaccs&password=<DB_PASSWORD>";

            conn = DriverManager.getConnection(cs);

            if (DEBUG) {
                System.out.println("Connection to aheevaccs DB successfull");
            }
        } catch (SQLException es) {
        	es.printStackTrace();
        }
    }
    
    /**
     * Reads every row of wfm_global_parameters into parameter beans appended to m_globalParams. It
     * uses a pooled connection that is given back before returning, whether or not the query
     * succeeds.
     */
    public void getGlobalParams()
    {
    	Statement stat = null;
   	 	ResultSet rs = null;
   	 	Connection conn=null;
   	 	parameter parameter=null;
   	 	try {
			
   	 		conn = m_ds.getConnection();

		    stat = conn.createStatement();
		    // All four columns are kept as strings, whatever the type column says; interpreting
		    // value by type is left to the reader of m_globalParams.
		    String sqlCmd = " select * from wfm_global_parameters";
		    rs = stat.executeQuery( sqlCmd );
		 
		    while( rs.next() ) {
		        parameter = new parameter();
		        parameter.m_dbid=rs.getString("dbid");
		        parameter.m_param_name=rs.getString("param_name");
		        parameter.m_param_value=rs.getString("value");
		        parameter.m_param_type=rs.getString("type");
		        
		        m_globalParams.add(parameter);
		    }

		    // Closing and nulling each resource on the normal path lets the finally block skip
		    // them. After an exception, the finally block closes whatever is still set. The other
		    // pooled-connection methods follow the same pattern.
		    rs.close();
		    rs = null;
		    stat.close();
		    stat = null;

		    conn.close();
		    conn = null;

		} catch (SQLException ee) {
			ee.printStackTrace();
		} catch (Exception ee) {
			ee.printStackTrace();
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

    }
    
    /**
     * Lists the distinct teams containing at least one agent of the given agent group. It joins
     * team membership, person and team rows. m_vAllTeams is cleared first, so a failed query
     * leaves it empty rather than stale.
     */
    public void getTeams(String groupDbid){
    	PreparedStatement stat = null;
   	 	ResultSet rs = null;
   	 	Connection conn=null;
   	 	m_vAllTeams.clear();
   	 	team team=null;

		try {
			
			conn = m_ds.getConnection();

		    // The join yields one row per team member; DISTINCT on the team columns collapses it
		    // to one row per team. The unqualified agent_group_dbid must exist in only one of the
		    // joined tables.
		    String sqlCmd = " select distinct team_dbid,team_name,team_leader,tenant_dbid from wfm_team_agents w,cfg_person c,`wfm_team` t ";
		    sqlCmd = sqlCmd+ " where w.agent_dbid=c.dbid and t.dbid=w.team_dbid and agent_group_dbid=? ";
		    
		    stat = conn.prepareStatement( sqlCmd );
		    stat.setString(1, groupDbid);
		    rs = stat.executeQuery();
		 
		    while( rs.next() ) {
		        team = new team();
		        team.m_dbid=rs.getString("team_dbid");
		        team.m_team_leader=rs.getString("team_leader");
		        team.m_team_name=rs.getString("team_name");
		        team.m_tenant_dbid=rs.getString("tenant_dbid");
		       
		        m_vAllTeams.add(team);
		    }

		    rs.close();
		    rs = null;
		    stat.close();
		    stat = null;

		    conn.close();
		    conn = null;

		} catch (SQLException ee) {
			ee.printStackTrace();
		} catch (Exception ee) {
			ee.printStackTrace();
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
    	
    }

    /**
     * Fills m_vAllAgents with agents whose wfm_agt_history rows have state '1' for the group,
     * ordered by start_date. It uses a pooled connection, and null first or last names become
     * "unknown".
     */
    public void buildAgentList(String groupDbid) {
    	PreparedStatement stat = null;
   	 	ResultSet rs = null;
   	 	Connection conn=null;
   	 	m_vAllAgents.clear();
   	 	beanAgentLoginInfo agent=null;

		try {
			
			conn = m_ds.getConnection();

		    String sqlCmd = "SELECT distinct p.dbid, first_name,last_name,login_id,agent_group_dbid FROM cfg_person p, wfm_agt_history w ";
		    // History rows are matched on the person's login_id, not its dbid, so agt_id (from
		    // p.dbid) and agt_login_id can hold different values for the same agent.
		    sqlCmd = sqlCmd+" WHERE  w.agent_dbid=p.login_id and state='1' and agent_group_dbid = ?";
		    sqlCmd = sqlCmd+ " order by start_date";
		    
		    stat = conn.prepareStatement( sqlCmd );
		    stat.setString(1, groupDbid);
		    rs = stat.executeQuery();
		 
		    while( rs.next() ) {
		        agent = new beanAgentLoginInfo();
		        firstName = rs.getString("first_name");
		        lastName = rs.getString("last_name");
		        // Defaulting here keeps later string work on first_name and last_name from meeting
		        // null.
		        agent.first_name = (firstName != null)? firstName : "unknown";
		        agent.last_name = (lastName != null)? lastName : "unknown";
		        agent.agt_id = rs.getString("dbid");
		        agent.grp_id = rs.getString("agent_group_dbid");
		        agent.agt_login_id = rs.getString("login_id");
		        m_vAllAgents.add(agent);
		    }

		    rs.close();
		    rs = null;
		    stat.close();
		    stat = null;

		    conn.close();
		    conn = null;

		} catch (SQLException ee) {
			ee.printStackTrace();
		} catch (Exception ee) {
			ee.printStackTrace();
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


        
    }

    /**
     * Fills m_vAllTeamAgents with the members of one team, sorted by last name. It uses a pooled
     * connection. Here the membership row's agent_dbid is joined to the person's dbid and becomes
     * agt_id.
     */
    public void buildTeamAgentList(String teamDbid) {
    	String sqlCmd="";
        PreparedStatement stat = null;
   	 	ResultSet rs = null;
   	 	Connection conn=null;
   	 	m_vAllTeamAgents.clear();
   	 	beanAgentLoginInfo agent=null;

		try {
			
			conn = m_ds.getConnection();

		    // No DISTINCT here, so an agent listed twice in the team appears twice in the roster.
		    sqlCmd="select agent_dbid,last_name,first_name,agent_group_dbid,login_id from cfg_person c,wfm_team_agents w where w.agent_dbid=c.dbid and team_dbid=?";
		     sqlCmd = sqlCmd + " order by last_name";
		    
		    stat = conn.prepareStatement( sqlCmd );
		    stat.setString(1, teamDbid);
		    rs = stat.executeQuery();
		 
		    while( rs.next() ) {
		        agent = new beanAgentLoginInfo();
		        firstName = rs.getString("first_name");
		        lastName = rs.getString("last_name");
		        agent.first_name = (firstName != null)? firstName : "unknown";
		        agent.last_name = (lastName != null)? lastName : "unknown";
		        agent.agt_id = rs.getString("agent_dbid");
		        agent.grp_id = rs.getString("agent_group_dbid");
		        agent.agt_login_id = rs.getString("login_id");
		        m_vAllTeamAgents.add(agent);
		    }

		    rs.close();
		    rs = null;
		    stat.close();
		    stat = null;

		    conn.close();
		    conn = null;

		} catch (SQLException ee) {
			ee.printStackTrace();
		} catch (Exception ee) {
			ee.printStackTrace();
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
        
    }
    
    /**
     * Builds weekly day strings for every agent in the agent group over the date range, then
     * attaches them to the team roster. Published work from wfm_details and assigned draft shifts
     * from wfm_tmp_schedule arrive in one union and are folded into one beanAgentLoginInfo per
     * agent, with totals kept in seconds. The method requires aConn to be open and leaves it open.
     */
    public void GetTeamAgentSchedule(String teamDbid,String startDate, String endDate,String agentGroupDbid){
    	// The timestamps printed here and at the end give the elapsed milliseconds of the whole
    	// call.
    	long nowLong = System.currentTimeMillis();
    	System.out.println("in getTeamAgentSchedule - Before treatment"+ nowLong);
    	PreparedStatement stat = null;
    	m_vAllAgentShifts.clear();
    	beanAgentLoginInfo agent=null;
   	 	ResultSet rs = null;
   	 	SimpleDateFormat sdfInput = new SimpleDateFormat("MM/dd/yyyy");
		SimpleDateFormat sdfOutput = new SimpleDateFormat("yyyy-MM-dd");
		Date sDate = null;
		Date eDate = null;
	    // Loaded first so the merge at the end has a roster to attach to; it takes its own pooled
	    // connection, not aConn.
	    buildTeamAgentList(teamDbid);
        String tmpAgtDbid="";
        String agtDbid="";
        String theDay="";
        String minSunday = "";
        String maxSunday = "";
        String minMonday = "";
        String maxMonday = "";
        String minTuesday = "";
        String maxTuesday = "";
        String minWednesday = "";
        String maxWednesday = "";
        String minThursday = "";
        String maxThursday = "";
        String minFriday = "";
        String maxFriday = "";
        String minSaturday = "";
        String maxSaturday = "";
        String published="";
        long total = 0;

        try {

            // Input must be MM/dd/yyyy; a ParseException lands in the generic catch, leaving
            // m_vAllAgentShifts empty while the roster merge still runs. The start becomes
            // "yyyy-MM-dd 00:00:00" and the end "yyyy-MM-dd 23:59:59", so both boundary days are
            // fully included.
            sDate = sdfInput.parse(startDate);
            startDate=sdfOutput.format(sDate);
            startDate = startDate+ " 00:00:00";
            
            eDate = sdfInput.parse(endDate);
            endDate=sdfOutput.format(eDate);
            endDate = endDate+ " 23:59:59";
            
           StringBuffer sqlCmd=new StringBuffer();
           // The first branch sums WORK activity seconds per agent, weekday name and details
           // value, and tags its rows 'yes'. Its minimum and maximum are the earliest start and
           // latest end formatted as HH:mm.
           sqlCmd.append("select agent_dbid ,status,sum(UNIX_TIMESTAMP(end_time)-UNIX_TIMESTAMP(start_time)) as total, ");
           sqlCmd.append(" date_format(min(start_time),'%H:%i') as minimum,date_format(max(end_time),'%H:%i') as maximum, ");
           sqlCmd.append(" DAYNAME(start_time) as thedayname, 'yes' as published  from `wfm_details` where ");
           sqlCmd.append(" start_time >='"+startDate+"' and end_time <='"+endDate+"' and agent_group_dbid=? ");
           sqlCmd.append(" and ACTIVITY_TYPE='WORK' group by agent_dbid, dayname(start_time),details ");
           sqlCmd.append("union ");
           sqlCmd.append("select agent_dbid, '' as status,");
           // The second branch takes assigned draft rows per agent, weekday and outsourcer, tags
           // them 'no', and subtracts the first unpaid break when it has a start. Example: 08:00
           // to 17:00 with a 12:00 to 12:30 break gives 32400 - 1800 = 30600 seconds.
           sqlCmd.append(" ((UNIX_TIMESTAMP(LATEST_STOP)-UNIX_TIMESTAMP(EARLIEST_START)) - ( if(UBRK1_START is NULL,'0',UNIX_TIMESTAMP(UBRK1_END)-UNIX_TIMESTAMP(UBRK1_START) ) )   ) as total,");
           sqlCmd.append("date_format(min(earliest_start),'%H:%i') as minimum,date_format(max(latest_stop),'%H:%i') as maximum, ");
           sqlCmd.append(" DAYNAME(earliest_start) as thedayname, 'no' as published from `wfm_tmp_schedule` where ");
           sqlCmd.append(" earliest_start >='"+startDate+"' and earliest_start <='"+endDate+"' and agent_group_dbid=? ");
           // The trailing ORDER BY sorts the whole union by agent_dbid. The fold loop depends on
           // this: it starts a new entry whenever the id changes, so each agent's rows must be
           // adjacent.
           sqlCmd.append(" and assigned = '1' group by agent_dbid, dayname(earliest_start),outsourcer order by agent_dbid");

     // Both placeholders receive the same group id, one for each branch of the union.
     stat = aConn.prepareStatement(sqlCmd.toString());
     stat.setString(1, agentGroupDbid);
     stat.setString(2, agentGroupDbid);
     rs = stat.executeQuery();

            while( rs.next() ) {
            	tmpAgtDbid = rs.getString("agent_dbid");
            	published=rs.getString("published");
            	// When the id differs from the previous row's, the finished agent gets its running
            	// total and is stored, and a fresh bean starts with the total reset. Because
            	// agtDbid starts empty, the first row stores nothing.
            	if(!tmpAgtDbid.equalsIgnoreCase(agtDbid)){
            		if(agtDbid.length()>0){
            			agent.shifts.totalHours=total;
            			m_vAllAgentShifts.add(agent);
            		}
            		agtDbid=tmpAgtDbid;
            		agent=new beanAgentLoginInfo();
            		agent.agt_id=agtDbid;
            		total=0;
            	}
            	// Seconds accumulate across all days and both branches, so published and draft
            	// time on the same day both count toward totalHours.
            	total += rs.getLong("total");

                theDay =rs.getString("thedayname");
                // DAYNAME returns English names under MySQL's default lc_time_names, which these
                // comparisons expect. A row whose name matches no branch still adds to the total.
                if(theDay.equalsIgnoreCase("sunday")){
                	// A 'yes' row that meets a still-empty day string writes the "p-" marker
                	// first. Trace for Monday with published ranges 08:00-12:00 then 13:00-17:00:
                	// "" becomes "p-", which is only 2 long, so no slash is added and the result
                	// is "p-08:00-12:00". That string is longer than 2, so the next range is
                	// preceded by "/". If a draft row came first, the string is no longer empty
                	// and no marker is added.
                	if(published.equalsIgnoreCase("yes")&& agent.shifts.sun==""){
                	   	agent.shifts.sun="p-";
                    }
                minSunday = rs.getString("minimum");
                minSunday = (minSunday != null)? minSunday:"";
                maxSunday = rs.getString("maximum");
                maxSunday = (maxSunday != null)? maxSunday:"";
                // A range is added only when the minimum has at least two characters; a null
                // minimum was turned into "" just above and is skipped.
                if ((minSunday != "" ) && (minSunday.length()>1))
                    {
                    	// The length test above 2 keeps a slash from following a bare "p-" marker
                    	// while still separating later ranges.
                    	if(agent.shifts.sun!=""&& agent.shifts.sun.length()> 2){
                    		agent.shifts.sun =agent.shifts.sun+ "/" ;
                    	}
                       agent.shifts.sun += minSunday;
                       agent.shifts.sun += "-";
                       // Sunday and Monday append the maximum as read, so an empty maximum leaves
                       // text such as "08:00-"; Tuesday to Saturday put "00:00" in its place.
                       agent.shifts.sun += maxSunday;
                    }
                }
                if(theDay.equalsIgnoreCase("monday")){
                	if(published.equalsIgnoreCase("yes")&& agent.shifts.mon==""){
                	   	agent.shifts.mon="p-";
                    }
                minMonday = rs.getString("minimum");
                minMonday = (minMonday != null)? minMonday:"";
                maxMonday = rs.getString("maximum");
                maxMonday = (maxMonday != null)? maxMonday:"";
                 if ((minMonday != "") && (minMonday.length()>1))
                    {
                    	if(agent.shifts.mon!=""&& agent.shifts.mon.length()> 2){
                    		agent.shifts.mon += "/" ;
                    	}
                       agent.shifts.mon += minMonday;
                       agent.shifts.mon += "-";
                       agent.shifts.mon += maxMonday;
                    }
                }
                if(theDay.equalsIgnoreCase("tuesday")){
                	if(published.equalsIgnoreCase("yes")&& agent.shifts.tues==""){
                	   	agent.shifts.tues="p-";
                    }
                minTuesday = rs.getString("minimum");
                minTuesday = (minTuesday != null)? minTuesday:"";
                maxTuesday = rs.getString("maximum");
                // Tuesday keeps the maximum only when it has at least two characters, otherwise it
                // is blanked and replaced by "00:00" when appended.
                maxTuesday = (maxTuesday.length()<2)? "":maxTuesday;
                 if ((minTuesday != "") && (minTuesday.length()>1))
                    {
                    	if(agent.shifts.tues!=""&& agent.shifts.tues.length()> 2){
                    		agent.shifts.tues += "/" ;
                    	}
                       agent.shifts.tues += minTuesday;
                       agent.shifts.tues += "-";
                       // Example: a minimum of "22:00" with a blank maximum gives "22:00-00:00".
                       agent.shifts.tues += (maxTuesday.length()<2)? "00:00":maxTuesday;
                    }
                }
                if(theDay.equalsIgnoreCase("wednesday")){
                	if(published.equalsIgnoreCase("yes")&& agent.shifts.wednes==""){
                	   	agent.shifts.wednes="p-";
                    }
                minWednesday = rs.getString("minimum");
                minWednesday = (minWednesday != null)? minWednesday:"";
                maxWednesday = rs.getString("maximum");
                maxWednesday = (maxWednesday != null)? maxWednesday:"";
                if ((minWednesday != "") && (minWednesday.length()>1))
                    {
                    	if(agent.shifts.wednes!=""&& agent.shifts.wednes.length()> 2){
                    		agent.shifts.wednes =agent.shifts.wednes + "/" ;
                    	}
                       agent.shifts.wednes += minWednesday;
                       agent.shifts.wednes += "-";
                       agent.shifts.wednes +=(maxWednesday.length()<2)? "00:00":maxWednesday;
                    }
                }
                if(theDay.equalsIgnoreCase("Thursday")){
                	if(published.equalsIgnoreCase("yes")&& agent.shifts.thurs==""){
                	   	agent.shifts.thurs="p-";
                    }
                minThursday = rs.getString("minimum");
                minThursday = (minThursday != null)? minThursday:"";
                maxThursday = rs.getString("maximum");
                maxThursday = (maxThursday != null)? maxThursday:"";
                 if ((minThursday != "") && (minThursday.length()>1))
                    {
                    	if(agent.shifts.thurs!=""&& agent.shifts.thurs.length()> 2){
                    		agent.shifts.thurs += "/" ;
                    	}
                       agent.shifts.thurs += minThursday;
                       agent.shifts.thurs += "-";
                       agent.shifts.thurs += (maxThursday.length()<2)? "00:00":maxThursday;
                    }
                }
                if(theDay.equalsIgnoreCase("Friday")){
                	if(published.equalsIgnoreCase("yes")&& agent.shifts.fri==""){
                	   	agent.shifts.fri="p-";
                    }
                minFriday = rs.getString("minimum");
                minFriday = (minFriday != null)? minFriday:"";
                maxFriday = rs.getString("maximum");
                maxFriday = (maxFriday != null)? maxFriday:"";
                 if ((minFriday != "") && (minFriday.length()>1))
                    {
                    	if(agent.shifts.fri!=""&& agent.shifts.fri.length()> 2){
                    		agent.shifts.fri += "/" ;
                    	}
                       agent.shifts.fri += minFriday;
                       agent.shifts.fri += "-";
                       agent.shifts.fri += (maxFriday.length()<2)? "00:00":maxFriday;
                    }
                }
                if(theDay.equalsIgnoreCase("Saturday")){
                	if(published.equalsIgnoreCase("yes")&& agent.shifts.satur==""){
                	   	agent.shifts.satur="p-";
                    }
                minSaturday = rs.getString("minimum");
                minSaturday = (minSaturday != null)? minSaturday:"";
                maxSaturday = rs.getString("maximum");
                maxSaturday = (maxSaturday != null)? maxSaturday:"";
                 if ((minSaturday != "") && (minSaturday.length()>1))
                    {
                    	if(agent.shifts.satur!=""&& agent.shifts.satur.length()> 2 ){
                    		agent.shifts.satur += "/" ;
                    	}
                       agent.shifts.satur += minSaturday;
                       agent.shifts.satur += "-";
                       agent.shifts.satur += (maxSaturday.length()<2)? "00:00":maxSaturday;
                    }
                }
      
            }
            // The loop stores an agent only when the next one begins, so the last agent is stored
            // here; the null check covers a query with no rows.
            if((agent!=null) &&(agtDbid.length()>0)){
   			 agent.shifts.totalHours=total;
   		     m_vAllAgentShifts.add(agent);
   		     }
            rs.close();
            rs = null;
            stat.close();
            stat = null;
           
        } catch (SQLException ee) {
        	// Only the message is printed; entries built before the failure stay in
        	// m_vAllAgentShifts and are still merged below.
        	System.out.println("[GetTeamAgentSchedule] An sql error occurred : [" + ee.getMessage() + "]");
        } catch (Exception ee) {
        	System.out.println("[GetTeamAgentSchedule] An error occurred : [" + ee.getMessage() + "]");
        } finally {
        	try {
        		if (stat != null) {
        			stat.close();
        		}
        		if (rs != null) {
        			rs.close();
        		}
        	} catch (Exception e) {
        		e.printStackTrace();
        	}
        }

        //Merge the list of all agents with old list of schedule to correctly position schedule on agent

        for ( int l = 0; l < m_vAllTeamAgents.size(); l++ ) {
            beanAgentLoginInfo agentT = (beanAgentLoginInfo) m_vAllTeamAgents.elementAt(l);
             // Each roster entry takes the schedule whose agt_id matches it, ignoring case. The
             // match is then removed, so later scans are shorter and what remains are schedules of
             // group agents outside the team. Roster agents without rows keep their own shifts
             // object.
             for ( int k = 0; k < m_vAllAgentShifts.size(); k++ ) {
                   beanAgentLoginInfo agentS = (beanAgentLoginInfo) m_vAllAgentShifts.elementAt(k);
                   if ( agentT.agt_id.equalsIgnoreCase(agentS.agt_id)) {
                     // The roster entry now refers to the same ScheduleInfo object as the removed
                     // bean rather than holding a copy.
                     agentT.shifts= agentS.shifts;
                     m_vAllAgentShifts.removeElementAt(k);
                     break;
               }
             }
        }
        
        nowLong = System.currentTimeMillis();
    	System.out.println("in getTeamAgentSchedule - After treatment"+ nowLong);
    }
    
    /**
     * Per-agent form for a team. For each roster entry it runs getdAgentSchedule2 for published
     * time and buildAgentSchedule2 for draft shifts, both on aConn. It then reads the single
     * ScheduleInfo each left at index 0. That makes two queries per agent, and both calls must
     * have added their entry for the index reads to work.
     */
    public void GetTeamAgentSchedule_old(String teamDbid,String startDate, String endDate,String agentGroupDbid){
    	buildTeamAgentList(teamDbid);
        ScheduleInfo shifts = null;
        ScheduleInfo shiftsP=null;
        // These objects are replaced on the first iteration; with an empty roster the loop never
        // runs and nothing reads them.
        shifts = new ScheduleInfo();
        shiftsP = new ScheduleInfo();
        for ( int l = 0; l < m_vAllTeamAgents.size(); l++ ) {
            beanAgentLoginInfo agentT = (beanAgentLoginInfo) m_vAllTeamAgents.elementAt(l);
            //load the published and the assigned temporary schedules
            getdAgentSchedule2(agentT.agt_id,startDate,endDate);
            buildAgentSchedule2(agentT.agt_id,startDate,endDate,agentGroupDbid);
            // Index 0 is the only entry, because buildAgentSchedule2 clears m_vAllAgentShifts and
            // adds one ScheduleInfo when it succeeds.
            shifts=(ScheduleInfo) m_vAllAgentShifts.elementAt(0);
            
            //get scheduler that are published
            shiftsP=(ScheduleInfo) m_vAllAgentPublishedShifts.elementAt(0);
            
            // For each day the published text wins and gets a "p-" prefix; otherwise the draft
            // text is used. Example: published "08:00-16:00" becomes "p-08:00-16:00" even if a
            // draft exists for that day.
            if(shiftsP.sun.length()>0)
               agentT.shifts.sun="p-"+shiftsP.sun;
            else
               agentT.shifts.sun = shifts.sun;
            
            if(shiftsP.mon.length()>0)
                agentT.shifts.mon="p-"+shiftsP.mon;
             else
                agentT.shifts.mon = shifts.mon;
            
            if(shiftsP.tues.length()>0)
                agentT.shifts.tues="p-"+shiftsP.tues;
            else
                agentT.shifts.tues = shifts.tues;
            
            if(shiftsP.wednes.length()>0)
                agentT.shifts.wednes="p-"+shiftsP.wednes;
            else
                agentT.shifts.wednes = shifts.wednes;
            
            if(shiftsP.thurs.length()>0)
                agentT.shifts.thurs="p-"+shiftsP.thurs;
            else
                agentT.shifts.thurs = shifts.thurs;
            
            if(shiftsP.fri.length()>0)
                agentT.shifts.fri="p-"+shiftsP.fri;
            else
                agentT.shifts.fri = shifts.fri;
            
            if(shiftsP.satur.length()>0)
                agentT.shifts.satur="p-"+shiftsP.satur;
            else
                agentT.shifts.satur = shifts.satur;
            
            
            // lastDayOff is taken from the draft ScheduleInfo, which buildAgentSchedule2 never
            // sets, so it carries whatever a new ScheduleInfo starts with.
            agentT.shifts.lastDayOff=shifts.lastDayOff;
            // The total adds both sources' seconds, including days where only the published text
            // is shown.
            agentT.shifts.totalHours=shifts.totalHours+shiftsP.totalHours;
     
        }
    	long nowLong = System.currentTimeMillis();
    	System.out.println("in getTeamAgentSchedule - After treatment"+ nowLong);
    }
    
    /**
     * Same per-agent published-over-draft merge as GetTeamAgentSchedule_old, applied to the roster
     * that buildAgentList loads for groupDbid. agentGroupDbid is the group passed to
     * buildAgentSchedule2 for the draft query.
     */
    public void GetGroupAgentSchedule_old(String groupDbid,String startDate, String endDate,String agentGroupDbid){
        long nowLong = System.currentTimeMillis();
        System.out.println("in getGroupAgentSchedule - Before treatment"+ nowLong);
    	buildAgentList(groupDbid);
        ScheduleInfo shifts = null;
        ScheduleInfo shiftsP=null;
        shifts = new ScheduleInfo();
        shiftsP = new ScheduleInfo();
        for ( int l = 0; l < m_vAllAgents.size(); l++ ) {
            beanAgentLoginInfo agentT = (beanAgentLoginInfo) m_vAllAgents.elementAt(l);
            //load the published and the assigned temporary schedules
            getdAgentSchedule2(agentT.agt_id,startDate,endDate);
            buildAgentSchedule2(agentT.agt_id,startDate,endDate,agentGroupDbid);
            // As in the team form, index 0 is the single ScheduleInfo buildAgentSchedule2 leaves
            // after a successful call.
            shifts=(ScheduleInfo) m_vAllAgentShifts.elementAt(0);
            
            //get scheduler that are published
            shiftsP=(ScheduleInfo) m_vAllAgentPublishedShifts.elementAt(0);
            
            if(shiftsP.sun.length()>0)
               agentT.shifts.sun="p-"+shiftsP.sun;
            else
               agentT.shifts.sun = shifts.sun;
            
            if(shiftsP.mon.length()>0)
                agentT.shifts.mon="p-"+shiftsP.mon;
             else
                agentT.shifts.mon = shifts.mon;
            
            if(shiftsP.tues.length()>0)
                agentT.shifts.tues="p-"+shiftsP.tues;
            else
                agentT.shifts.tues = shifts.tues;
            
            if(shiftsP.wednes.length()>0)
                agentT.shifts.wednes="p-"+shiftsP.wednes;
            else
                agentT.shifts.wednes = shifts.wednes;
            
            if(shiftsP.thurs.length()>0)
                agentT.shifts.thurs="p-"+shiftsP.thurs;
            else
                agentT.shifts.thurs = shifts.thurs;
            
            if(shiftsP.fri.length()>0)
                agentT.shifts.fri="p-"+shiftsP.fri;
            else
                agentT.shifts.fri = shifts.fri;
            
            if(shiftsP.satur.length()>0)
                agentT.shifts.satur="p-"+shiftsP.satur;
            else
                agentT.shifts.satur = shifts.satur;
            
            
            agentT.shifts.lastDayOff=shifts.lastDayOff;
            agentT.shifts.totalHours=shifts.totalHours+shiftsP.totalHours;
     
        }
        nowLong = System.currentTimeMillis();
        System.out.println("in getGroupAgentSchedule - After treatment"+ nowLong);
    }
    
    /**
     * Group counterpart of GetTeamAgentSchedule: same union and day-string folding, merged onto
     * m_vAllAgents. It also attaches a last-day-off name per agent from getLastDayOff. Both
     * queries run on aConn, which must be open.
     */
    public void GetGroupAgentSchedule(String startDate, String endDate,String agentGroupDbid){
    	long nowLong = System.currentTimeMillis();
    	System.out.println("in getGroupAgentSchedule(New fct) - Before treatment"+ nowLong);
    	PreparedStatement stat = null;
    	m_vAllAgentShifts.clear();
    	beanAgentLoginInfo agent=null;
   	 	ResultSet rs = null;
   	 	SimpleDateFormat sdfInput = new SimpleDateFormat("MM/dd/yyyy");
		SimpleDateFormat sdfOutput = new SimpleDateFormat("yyyy-MM-dd");
		Date sDate = null;
		Date eDate = null;
	    // The roster and the union are filtered by the same group id; the merge later matches
	    // roster agt_id against the union's agent_dbid.
	    buildAgentList(agentGroupDbid);
        String tmpAgtDbid="";
        String agtDbid="";
        String theDay="";
        String minSunday = "";
        String maxSunday = "";
        String minMonday = "";
        String maxMonday = "";
        String minTuesday = "";
        String maxTuesday = "";
        String minWednesday = "";
        String maxWednesday = "";
        String minThursday = "";
        String maxThursday = "";
        String minFriday = "";
        String maxFriday = "";
        String minSaturday = "";
        String maxSaturday = "";
        String published="";
        long total = 0;
        // Called before the date strings below are rewritten, because getLastDayOff parses the
        // original MM/dd/yyyy text itself. It fills m_vAllAgentDaysOff from the week before the
        // range.
        getLastDayOff(startDate,endDate,agentGroupDbid);

        try {

            sDate = sdfInput.parse(startDate);
            startDate=sdfOutput.format(sDate);
            startDate = startDate+ " 00:00:00";
            
            eDate = sdfInput.parse(endDate);
            endDate=sdfOutput.format(eDate);
            endDate = endDate+ " 23:59:59";
            
           StringBuffer sqlCmd=new StringBuffer();
           sqlCmd.append("select agent_dbid ,status,sum(UNIX_TIMESTAMP(end_time)-UNIX_TIMESTAMP(start_time)) as total, ");
           sqlCmd.append(" date_format(min(start_time),'%H:%i') as minimum,date_format(max(end_time),'%H:%i') as maximum, ");
           sqlCmd.append(" DAYNAME(start_time) as thedayname, 'yes' as published  from `wfm_details` where ");
           sqlCmd.append(" start_time >='"+startDate+"' and end_time <='"+endDate+"' and agent_group_dbid=? ");
           sqlCmd.append(" and ACTIVITY_TYPE='WORK' group by agent_dbid, dayname(start_time),details ");
           sqlCmd.append("union ");
           sqlCmd.append("select agent_dbid, '' as status,");
           sqlCmd.append(" ((UNIX_TIMESTAMP(LATEST_STOP)-UNIX_TIMESTAMP(EARLIEST_START)) - ( if(UBRK1_START is NULL,'0',UNIX_TIMESTAMP(UBRK1_END)-UNIX_TIMESTAMP(UBRK1_START) ) )   ) as total,");
           sqlCmd.append("date_format(min(earliest_start),'%H:%i') as minimum,date_format(max(latest_stop),'%H:%i') as maximum, ");
           sqlCmd.append(" DAYNAME(earliest_start) as thedayname, 'no' as published from `wfm_tmp_schedule` where ");
           sqlCmd.append(" earliest_start >='"+startDate+"' and earliest_start <='"+endDate+"' and agent_group_dbid=? ");
           sqlCmd.append(" and assigned = '1' group by agent_dbid, dayname(earliest_start),outsourcer order by agent_dbid");

     stat = aConn.prepareStatement(sqlCmd.toString());
     stat.setString(1, agentGroupDbid);
     stat.setString(2, agentGroupDbid);
     rs = stat.executeQuery();
     

            while( rs.next() ) {
            	tmpAgtDbid = rs.getString("agent_dbid");
            	// Same id-change folding as the team method; reading published after the id check
            	// here gives the same result.
            	if(!tmpAgtDbid.equalsIgnoreCase(agtDbid)){
            		if(agtDbid.length()>0){
            			agent.shifts.totalHours=total;
            			m_vAllAgentShifts.add(agent);
            		}
            		agtDbid=tmpAgtDbid;
            		agent=new beanAgentLoginInfo();
            		agent.agt_id=agtDbid;
            		total=0;
            	}
            	total += rs.getLong("total");
            	published=rs.getString("published");
                theDay =rs.getString("thedayname");
                if(theDay.equalsIgnoreCase("sunday")){
                	if(published.equalsIgnoreCase("yes")&& agent.shifts.sun==""){
                	   	agent.shifts.sun="p-";
                    }
                minSunday = rs.getString("minimum");
                minSunday = (minSunday != null)? minSunday:"";
                maxSunday = rs.getString("maximum");
                maxSunday = (maxSunday != null)? maxSunday:"";
                if ((minSunday != "" ) && (minSunday.length()>1))
                    {
                    	if(agent.shifts.sun!=""&& agent.shifts.sun.length()> 2){
                    		agent.shifts.sun =agent.shifts.sun+ "/" ;
                    	}
                       agent.shifts.sun += minSunday;
                       agent.shifts.sun += "-";
                       agent.shifts.sun += maxSunday;
                    }
                }
                if(theDay.equalsIgnoreCase("monday")){
                	if(published.equalsIgnoreCase("yes")&& agent.shifts.mon==""){
                	   	agent.shifts.mon="p-";
                    }
                minMonday = rs.getString("minimum");
                minMonday = (minMonday != null)? minMonday:"";
                maxMonday = rs.getString("maximum");
                maxMonday = (maxMonday != null)? maxMonday:"";
                 if ((minMonday != "") && (minMonday.length()>1))
                    {
                    	if(agent.shifts.mon!=""&& agent.shifts.mon.length()> 2){
                    		agent.shifts.mon += "/" ;
                    	}
                       agent.shifts.mon += minMonday;
                       agent.shifts.mon += "-";
                       agent.shifts.mon += maxMonday;
                    }
                }
                if(theDay.equalsIgnoreCase("tuesday")){
                	if(published.equalsIgnoreCase("yes")&& agent.shifts.tues==""){
                	   	agent.shifts.tues="p-";
                    }
                minTuesday = rs.getString("minimum");
                minTuesday = (minTuesday != null)? minTuesday:"";
                maxTuesday = rs.getString("maximum");
                maxTuesday = (maxTuesday.length()<2)? "":maxTuesday;
                 if ((minTuesday != "") && (minTuesday.length()>1))
                    {
                    	if(agent.shifts.tues!=""&& agent.shifts.tues.length()> 2){
                    		agent.shifts.tues += "/" ;
                    	}
                       agent.shifts.tues += minTuesday;
                       agent.shifts.tues += "-";
                       agent.shifts.tues += (maxTuesday.length()<2)? "00:00":maxTuesday;
                    }
                }
                if(theDay.equalsIgnoreCase("wednesday")){
                	if(published.equalsIgnoreCase("yes")&& agent.shifts.wednes==""){
                	   	agent.shifts.wednes="p-";
                    }
                minWednesday = rs.getString("minimum");
                minWednesday = (minWednesday != null)? minWednesday:"";
                maxWednesday = rs.getString("maximum");
                maxWednesday = (maxWednesday != null)? maxWednesday:"";
                if ((minWednesday != "") && (minWednesday.length()>1))
                    {
                    	if(agent.shifts.wednes!=""&& agent.shifts.wednes.length()> 2){
                    		agent.shifts.wednes =agent.shifts.wednes + "/" ;
                    	}
                       agent.shifts.wednes += minWednesday;
                       agent.shifts.wednes += "-";
                       agent.shifts.wednes +=(maxWednesday.length()<2)? "00:00":maxWednesday;
                    }
                }
                if(theDay.equalsIgnoreCase("Thursday")){
                	if(published.equalsIgnoreCase("yes")&& agent.shifts.thurs==""){
                	   	agent.shifts.thurs="p-";
                    }
                minThursday = rs.getString("minimum");
                minThursday = (minThursday != null)? minThursday:"";
                maxThursday = rs.getString("maximum");
                maxThursday = (maxThursday != null)? maxThursday:"";
                 if ((minThursday != "") && (minThursday.length()>1))
                    {
                    	if(agent.shifts.thurs!=""&& agent.shifts.thurs.length()> 2){
                    		agent.shifts.thurs += "/" ;
                    	}
                       agent.shifts.thurs += minThursday;
                       agent.shifts.thurs += "-";
                       agent.shifts.thurs += (maxThursday.length()<2)? "00:00":maxThursday;
                    }
                }
                if(theDay.equalsIgnoreCase("Friday")){
                	if(published.equalsIgnoreCase("yes")&& agent.shifts.fri==""){
                	   	agent.shifts.fri="p-";
                    }
                minFriday = rs.getString("minimum");
                minFriday = (minFriday != null)? minFriday:"";
                maxFriday = rs.getString("maximum");
                maxFriday = (maxFriday != null)? maxFriday:"";
                 if ((minFriday != "") && (minFriday.length()>1))
                    {
                    	if(agent.shifts.fri!=""&& agent.shifts.fri.length()> 2){
                    		agent.shifts.fri += "/" ;
                    	}
                       agent.shifts.fri += minFriday;
                       agent.shifts.fri += "-";
                       agent.shifts.fri += (maxFriday.length()<2)? "00:00":maxFriday;
                    }
                }
                if(theDay.equalsIgnoreCase("Saturday")){
                	if(published.equalsIgnoreCase("yes")&& agent.shifts.satur==""){
                	   	agent.shifts.satur="p-";
                    }
                minSaturday = rs.getString("minimum");
                minSaturday = (minSaturday != null)? minSaturday:"";
                maxSaturday = rs.getString("maximum");
                maxSaturday = (maxSaturday != null)? maxSaturday:"";
                 if ((minSaturday != "") && (minSaturday.length()>1))
                    {
                    	if(agent.shifts.satur!=""&& agent.shifts.satur.length()> 2 ){
                    		agent.shifts.satur += "/" ;
                    	}
                       agent.shifts.satur += minSaturday;
                       agent.shifts.satur += "-";
                       agent.shifts.satur += (maxSaturday.length()<2)? "00:00":maxSaturday;
                    }
                }
      
            }
            // Stores the last agent, which the loop leaves pending until another agent would
            // begin.
            if((agent!=null) &&(agtDbid.length()>0)){
   			 agent.shifts.totalHours=total;
   		     m_vAllAgentShifts.add(agent);
   		     }
            rs.close();
            rs = null;
            stat.close();
            stat = null;
           
        } catch (SQLException ee) {
        	System.out.println("[GetGroupAgentSchedule] An sql error occurred : [" + ee.getMessage() + "]");
        } catch (Exception ee) {
        	System.out.println("[GetGroupAgentSchedule] An error occurred : [" + ee.getMessage() + "]");
        } finally {
        	try {
        		if (stat != null) {
        			stat.close();
        		}
        		if (rs != null) {
        			rs.close();
        		}
        	} catch (Exception e) {
        		e.printStackTrace();
        	}
        }

        //Merge the list of all agents with old list of schedule to correctly position schedule on agent

        for ( int l = 0; l < m_vAllAgents.size(); l++ ) {
            beanAgentLoginInfo agentT = (beanAgentLoginInfo) m_vAllAgents.elementAt(l);
             // Unlike the team method this scan does not remove matches, so m_vAllAgentShifts
             // keeps every agent's entry after the merge.
             for ( int k = 0; k < m_vAllAgentShifts.size(); k++ ) {
                   beanAgentLoginInfo agentS = (beanAgentLoginInfo) m_vAllAgentShifts.elementAt(k);
                   if ( agentT.agt_id.equalsIgnoreCase(agentS.agt_id)) {
                     agentT.shifts= agentS.shifts;
                     break;
               }
             }
             // Runs after the shift merge, so lastDayOff is written into the ScheduleInfo the
             // agent now holds, shared with its entry in m_vAllAgentShifts. Agents without rows in
             // that earlier week keep their current value.
             for ( int r = 0; r < m_vAllAgentDaysOff.size(); r++ ) {
                 beanAgentLoginInfo agentV = (beanAgentLoginInfo) m_vAllAgentDaysOff.elementAt(r);
                 if ( agentT.agt_id.equalsIgnoreCase(agentV.agt_id)) {
                 agentT.shifts.lastDayOff= agentV.shifts.lastDayOff;
                 break;
                 }
            }
        }
       
    }
    
    
    /**
     * Published-only schedule for the group from wfm_details, covering all activity types. It also
     * collects details text and a status per weekday. Results go to m_vAllAgentPublishedShifts and
     * are attached to m_vAllAgents by agt_id. aConn must be open.
     */
    public void GetGroupAgentPublishedSchedule(String startDate, String endDate,String agentGroupDbid){
        PreparedStatement stat = null;
    	m_vAllAgentPublishedShifts.clear();
    	beanAgentLoginInfo agent=null;
   	 	ResultSet rs = null;
   	 	SimpleDateFormat sdfInput = new SimpleDateFormat("MM/dd/yyyy");
		SimpleDateFormat sdfOutput = new SimpleDateFormat("yyyy-MM-dd");
		Date sDate = null;
		Date eDate = null;
	    // Reloads the group roster, replacing m_vAllAgents, so callers of the group methods see
	    // only the latest roster.
	    buildAgentList(agentGroupDbid);
        String tmpAgtDbid="";
        String agtDbid="";
        String theDay="";
        String minSunday = "";
        String maxSunday = "";
        String minMonday = "";
        String maxMonday = "";
        String minTuesday = "";
        String maxTuesday = "";
        String minWednesday = "";
        String maxWednesday = "";
        String minThursday = "";
        String maxThursday = "";
        String minFriday = "";
        String maxFriday = "";
        String minSaturday = "";
        String maxSaturday = "";
        String details="";
        long total = 0;

        try {

            sDate = sdfInput.parse(startDate);
            startDate=sdfOutput.format(sDate);
            startDate = startDate+ " 00:00:00";
            
            eDate = sdfInput.parse(endDate);
            endDate=sdfOutput.format(eDate);
            endDate = endDate+ " 23:59:59";
            
           StringBuffer sqlCmd=new StringBuffer();
           sqlCmd.append("select details,agent_dbid ,status,sum(UNIX_TIMESTAMP(end_time)-UNIX_TIMESTAMP(start_time)) as total, ");
           sqlCmd.append(" date_format(min(start_time),'%H:%i') as minimum,date_format(max(end_time),'%H:%i') as maximum, ");
           sqlCmd.append(" DAYNAME(start_time) as thedayname from `wfm_details` where ");
           sqlCmd.append(" start_time >='"+startDate+"' and end_time <='"+endDate+"' and agent_group_dbid=? ");
           // No ACTIVITY_TYPE filter here, so every activity adds to totals and day strings. Rows
           // are grouped per agent, weekday and details, and the ORDER BY keeps each agent's rows
           // adjacent for the fold loop.
           sqlCmd.append(" group by agent_dbid, dayname(start_time),details ");
           sqlCmd.append("order by agent_dbid, start_time,details ");

     // The full SQL text is printed on every call.
     System.out.println(sqlCmd.toString());
     stat = aConn.prepareStatement(sqlCmd.toString());
     stat.setString(1, agentGroupDbid);
     rs = stat.executeQuery();
     

            while( rs.next() ) {
            	tmpAgtDbid = rs.getString("agent_dbid");
            	if(!tmpAgtDbid.equalsIgnoreCase(agtDbid)){
            		if(agtDbid.length()>0){
            			agent.shifts.totalHours=total;

            			m_vAllAgentPublishedShifts.add(agent);
            		}
            		agtDbid=tmpAgtDbid;
            		agent=new beanAgentLoginInfo();
            		agent.agt_id=agtDbid;
            		total=0;
            	}
            	total += rs.getLong("total");
                theDay =rs.getString("thedayname");
                // Each details value is appended to shifts.details across all days and to
                // detailsPerDay by weekday, index 0 for Sunday through 6 for Saturday. Example:
                // Monday rows with details A then B give detailsPerDay[1] = "A/B".
                details=rs.getString("details");
                details=(details==null)?"":details;
                // The slash is added only once the string already has text, so the first value has
                // no leading slash. A null details became "" above, but after existing text it
                // still adds a lone slash.
                if(agent.shifts.details.compareTo("")!=0&& agent.shifts.details.length()>0)
                	agent.shifts.details+="/";
                agent.shifts.details+= details;
                if(theDay.equalsIgnoreCase("sunday")){

                	// compareTo is called on each slot, so a new ScheduleInfo must provide seven
                	// non-null strings in detailsPerDay.
                	if(agent.shifts.detailsPerDay[0].compareTo("")!=0&& agent.shifts.detailsPerDay[0].length()>0)
                     	agent.shifts.detailsPerDay[0]+="/";
                    agent.shifts.detailsPerDay[0]+= details;
                 	
                minSunday = rs.getString("minimum");
                minSunday = (minSunday != null)? minSunday:"";
                maxSunday = rs.getString("maximum");
                maxSunday = (maxSunday != null)? maxSunday:"";
                if ((minSunday != "" ) && (minSunday.length()>1))
                    {
                    	if(agent.shifts.sun!=""&& agent.shifts.sun.length()> 2){
                    		agent.shifts.sun =agent.shifts.sun+ "/" ;
                    	}
                       agent.shifts.sun += minSunday;
                       agent.shifts.sun += "-";
                       agent.shifts.sun += maxSunday;
                    }
                    // Status is overwritten by each row of the day, so the day keeps the status of
                    // the last row read for it.
                    agent.shifts.sunstat=rs.getString("status");
                }
                if(theDay.equalsIgnoreCase("monday")){
                    if(agent.shifts.detailsPerDay[1].compareTo("")!=0&& agent.shifts.detailsPerDay[1].length()>0)
                    	agent.shifts.detailsPerDay[1]+="/";
                    agent.shifts.detailsPerDay[1]+= details;
                minMonday = rs.getString("minimum");
                minMonday = (minMonday != null)? minMonday:"";
                maxMonday = rs.getString("maximum");
                maxMonday = (maxMonday != null)? maxMonday:"";
                 if ((minMonday != "") && (minMonday.length()>1))
                    {
                    	if(agent.shifts.mon!=""&& agent.shifts.mon.length()> 2){
                    		agent.shifts.mon += "/" ;
                    	}
                       agent.shifts.mon += minMonday;
                       agent.shifts.mon += "-";
                       agent.shifts.mon += maxMonday;
                    }
                    agent.shifts.monstat=rs.getString("status");
                }
                if(theDay.equalsIgnoreCase("tuesday")){
                    if(agent.shifts.detailsPerDay[2].compareTo("")!=0&& agent.shifts.detailsPerDay[2].length()>0)
                    	agent.shifts.detailsPerDay[2]+="/";
                    agent.shifts.detailsPerDay[2]+= details;
                minTuesday = rs.getString("minimum");
                minTuesday = (minTuesday != null)? minTuesday:"";
                maxTuesday = rs.getString("maximum");
                maxTuesday = (maxTuesday.length()<2)? "":maxTuesday;
                 if ((minTuesday != "") && (minTuesday.length()>1))
                    {
                    	if(agent.shifts.tues!=""&& agent.shifts.tues.length()> 2){
                    		agent.shifts.tues += "/" ;
                    	}
                       agent.shifts.tues += minTuesday;
                       agent.shifts.tues += "-";
                       agent.shifts.tues += (maxTuesday.length()<2)? "00:00":maxTuesday;
                    }
                 agent.shifts.tuesstat=rs.getString("status");
                }
                if(theDay.equalsIgnoreCase("wednesday")){
                    if(agent.shifts.detailsPerDay[3].compareTo("")!=0&& agent.shifts.detailsPerDay[3].length()>0)
                    	agent.shifts.detailsPerDay[3]+="/";
                    agent.shifts.detailsPerDay[3]+= details;
                minWednesday = rs.getString("minimum");
                minWednesday = (minWednesday != null)? minWednesday:"";
                maxWednesday = rs.getString("maximum");
                maxWednesday = (maxWednesday != null)? maxWednesday:"";
                if ((minWednesday != "") && (minWednesday.length()>1))
                    {
                    	if(agent.shifts.wednes!=""&& agent.shifts.wednes.length()> 2){
                    		agent.shifts.wednes =agent.shifts.wednes + "/" ;
                    	}
                       agent.shifts.wednes += minWednesday;
                       agent.shifts.wednes += "-";
                       agent.shifts.wednes +=(maxWednesday.length()<2)? "00:00":maxWednesday;
                    }
                 agent.shifts.wednesstat=rs.getString("status");
                }
                if(theDay.equalsIgnoreCase("Thursday")){
                    if(agent.shifts.detailsPerDay[4].compareTo("")!=0&& agent.shifts.detailsPerDay[4].length()>0)
                    	agent.shifts.detailsPerDay[4]+="/";
                    agent.shifts.detailsPerDay[4]+= details;
                minThursday = rs.getString("minimum");
                minThursday = (minThursday != null)? minThursday:"";
                maxThursday = rs.getString("maximum");
                maxThursday = (maxThursday != null)? maxThursday:"";
                 if ((minThursday != "") && (minThursday.length()>1))
                    {
                    	if(agent.shifts.thurs!=""&& agent.shifts.thurs.length()> 2){
                    		agent.shifts.thurs += "/" ;
                    	}
                       agent.shifts.thurs += minThursday;
                       agent.shifts.thurs += "-";
                       agent.shifts.thurs += (maxThursday.length()<2)? "00:00":maxThursday;
                    }
                 agent.shifts.thursstat=rs.getString("status");
                }
                if(theDay.equalsIgnoreCase("Friday")){
                    if(agent.shifts.detailsPerDay[5].compareTo("")!=0&& agent.shifts.detailsPerDay[5].length()>0)
                    	agent.shifts.detailsPerDay[5]+="/";
                    agent.shifts.detailsPerDay[5]+= details;
                minFriday = rs.getString("minimum");
                minFriday = (minFriday != null)? minFriday:"";
                maxFriday = rs.getString("maximum");
                maxFriday = (maxFriday != null)? maxFriday:"";
                 if ((minFriday != "") && (minFriday.length()>1))
                    {
                    	if(agent.shifts.fri!=""&& agent.shifts.fri.length()> 2){
                    		agent.shifts.fri += "/" ;
                    	}
                       agent.shifts.fri += minFriday;
                       agent.shifts.fri += "-";
                       agent.shifts.fri += (maxFriday.length()<2)? "00:00":maxFriday;
                    }
                 agent.shifts.fristat=rs.getString("status");
                }
                if(theDay.equalsIgnoreCase("Saturday")){
                    if(agent.shifts.detailsPerDay[6].compareTo("")!=0&& agent.shifts.detailsPerDay[6].length()>0)
                    	agent.shifts.detailsPerDay[6]+="/";
                    agent.shifts.detailsPerDay[6]+= details;
                minSaturday = rs.getString("minimum");
                minSaturday = (minSaturday != null)? minSaturday:"";
                maxSaturday = rs.getString("maximum");
                maxSaturday = (maxSaturday != null)? maxSaturday:"";
                 if ((minSaturday != "") && (minSaturday.length()>1))
                    {
                    	if(agent.shifts.satur!=""&& agent.shifts.satur.length()> 2 ){
                    		agent.shifts.satur += "/" ;
                    	}
                       agent.shifts.satur += minSaturday;
                       agent.shifts.satur += "-";
                       agent.shifts.satur += (maxSaturday.length()<2)? "00:00":maxSaturday;
                    }
                 agent.shifts.saturstat=rs.getString("status");
                }


            }
            // Stores the last agent, which the loop leaves pending.
            if((agent!=null) &&(agtDbid.length()>0)){
   			 agent.shifts.totalHours=total;

   		     m_vAllAgentPublishedShifts.add(agent);
   		     }
            rs.close();
            rs = null;
            stat.close();
            stat = null;
           
        } catch (SQLException ee) {
        	System.out.println("[GetGroupAgentPublishedSchedule] An sql error occurred : [" + ee.getMessage() + "]");
        } catch (Exception ee) {
        	System.out.println("[GetGroupAgentPublishedSchedule] An error occurred : [" + ee.getMessage() + "]");
        } finally {
        	try {
        		if (stat != null) {
        			stat.close();
        		}
        		if (rs != null) {
        			rs.close();
        		}
        	} catch (Exception e) {
        		e.printStackTrace();
        	}
        }

        //Merge the list of all agents with old list of schedule to correctly position schedule on agent

        for ( int l = 0; l < m_vAllAgents.size(); l++ ) {
            beanAgentLoginInfo agentT = (beanAgentLoginInfo) m_vAllAgents.elementAt(l);
             // Attaches schedules by shared reference, like the group schedule merge, without
             // removing matches.
             for ( int k = 0; k < m_vAllAgentPublishedShifts.size(); k++ ) {
                   beanAgentLoginInfo agentS = (beanAgentLoginInfo) m_vAllAgentPublishedShifts.elementAt(k);
                   if ( agentT.agt_id.equalsIgnoreCase(agentS.agt_id)) {
                     agentT.shifts= agentS.shifts;
                     break;
               }
             }
        }
    }
    
    

    /**
     * Builds one ScheduleInfo of published WORK time for a single agent over the range. It becomes
     * the only element of m_vAllAgentPublishedShifts. The method returns "success", "sqlException"
     * or "exception" and runs on aConn.
     */
    public String getdAgentSchedule2(String agentDbid, String startDate, String endDate) {
        PreparedStatement stat = null;
        // Cleared at the start, so after a failure the Vector is empty and callers reading index 0
        // fail.
        m_vAllAgentPublishedShifts.clear();
        ScheduleInfo shifts = null;
   	 	ResultSet rs = null;
   	 	String sret = "success";
		SimpleDateFormat sdfInput = new SimpleDateFormat("MM/dd/yyyy");
		SimpleDateFormat sdfOutput = new SimpleDateFormat("yyyy-MM-dd");
		Date sDate = null;
		Date eDate = null;
        try {

            sDate = sdfInput.parse(startDate);
            startDate=sdfOutput.format(sDate);
            startDate = startDate+ " 00:00:00";
            
            eDate = sdfInput.parse(endDate);
            endDate=sdfOutput.format(eDate);
            endDate = endDate+ " 23:59:59";
            
            // Grouping only by weekday name gives at most seven rows. In each row, only the IF
            // columns for that row's weekday are filled; the rest are ''.
            String sqlCmd = " select agent_dbid ,status,sum(UNIX_TIMESTAMP(end_time)-UNIX_TIMESTAMP(start_time)) as total,";
 				   sqlCmd = sqlCmd+" IF(DAYNAME(start_time) = 'Sunday', date_format(min(start_time),'%H:%i'), '') AS minSunday,";
 				   // The maximum is also '' when the grouped row ends on another weekday. Example:
 				   // a Friday 22:00 start ending Saturday 06:00 yields "22:00-00:00" through the
 				   // fallback below.
 				   sqlCmd = sqlCmd+" IF(DAYNAME(start_time)='Sunday' and DAYNAME(end_time) = 'Sunday', date_format(max(end_time),'%H:%i'), '') AS maxSunday,";
               sqlCmd = sqlCmd+" IF(DAYNAME(start_time) = 'Monday', date_format(min(start_time),'%H:%i'), '') AS minMonday,";
               sqlCmd = sqlCmd+" IF(DAYNAME(start_time)='Monday' and DAYNAME(end_time) = 'Monday', date_format(max(end_time),'%H:%i'), '') AS maxMonday,";
               sqlCmd = sqlCmd+" IF(DAYNAME(start_time) = 'Tuesday', date_format(min(start_time),'%H:%i'), '') AS minTuesday,";
               sqlCmd = sqlCmd+" IF(DAYNAME(start_time)='Tuesday' and DAYNAME(end_time) = 'Tuesday', date_format(max(end_time),'%H:%i'), '') AS maxTuesday,";
               sqlCmd = sqlCmd+" IF(DAYNAME(start_time) = 'Wednesday', date_format(min(start_time),'%H:%i'), '') AS minWednesday,";
               sqlCmd = sqlCmd+" IF(DAYNAME(start_time)='Wednesday' and DAYNAME(end_time) = 'Wednesday', date_format(max(end_time),'%H:%i'), '') AS maxWednesday,";
               sqlCmd = sqlCmd+" IF(DAYNAME(start_time) = 'Thursday', date_format(min(start_time),'%H:%i'), '') AS minThursday,";
               sqlCmd = sqlCmd+" IF(DAYNAME(start_time)='Thursday' and DAYNAME(end_time) = 'Thursday', date_format(max(end_time),'%H:%i'),'') AS maxThursday,";
               sqlCmd = sqlCmd+" IF(DAYNAME(start_time) = 'Friday', date_format(min(start_time),'%H:%i'), '') AS minFriday,";
               sqlCmd = sqlCmd+" IF(DAYNAME(start_time)='Friday' and DAYNAME(end_time) = 'Friday', date_format(max(end_time),'%H:%i'), '') AS maxFriday,";
               sqlCmd = sqlCmd+" IF(DAYNAME(start_time) = 'Saturday', date_format(min(start_time),'%H:%i'), '') AS minSaturday,";
               sqlCmd = sqlCmd+" IF(DAYNAME(start_time)='Saturday' and DAYNAME(end_time) = 'Saturday', date_format(max(end_time),'%H:%i'), '') AS maxSaturday";
               sqlCmd = sqlCmd+" from `wfm_details` where ";
               sqlCmd = sqlCmd+" start_time >='"+startDate+"' and end_time <='"+endDate+"' and agent_dbid=? ";
               sqlCmd = sqlCmd+" and ACTIVITY_TYPE='WORK' group by dayname(start_time) ";
            
            stat = aConn.prepareStatement( sqlCmd );
            stat.setString(1, agentDbid);

            rs = stat.executeQuery();

            String minSunday = "";
            String maxSunday = "";
            String minMonday = "";
            String maxMonday = "";
            String minTuesday = "";
            String maxTuesday = "";
            String minWednesday = "";
            String maxWednesday = "";
            String minThursday = "";
            String maxThursday = "";
            String minFriday = "";
            String maxFriday = "";
            String minSaturday = "";
            String maxSaturday = "";
            long total = 0;
           

            shifts = new ScheduleInfo();
            while( rs.next() ) {
            	minSunday = rs.getString("minSunday");
                minSunday = (minSunday != null)? minSunday:"";
                maxSunday = rs.getString("maxSunday");
                maxSunday = (maxSunday != null)? maxSunday:"";
                // Each weekday has one row, so plain assignment is enough; that day's status is
                // read from the same row.
                if ((minSunday != "" ) && (minSunday.length()>1))
                    {
                       shifts.sun=minSunday;
                       shifts.sun += "-";
                       shifts.sun += (maxSunday.length()<2)? "00:00":maxSunday;
                       shifts.sunstat=rs.getString("status");
                    }
                minMonday = rs.getString("minMonday");
                minMonday = (minMonday != null)? minMonday:"";
                maxMonday = rs.getString("maxMonday");
                maxMonday = (maxMonday != null)? maxMonday:"";
                 if ((minMonday != "") && (minMonday.length()>1))
                    {
                       shifts.mon=minMonday;
                       shifts.mon += "-";
                       shifts.mon += (maxMonday.length()<2)? "00:00":maxMonday;
                    shifts.monstat=rs.getString("status");
                       }
                minTuesday = rs.getString("minTuesday");
                minTuesday = (minTuesday != null)? minTuesday:"";
                maxTuesday = rs.getString("maxTuesday");
                maxTuesday = (maxTuesday.length()<2)? "":maxTuesday;
                 if ((minTuesday != "") && (minTuesday.length()>1))
                    {
                       shifts.tues=minTuesday;
                       shifts.tues += "-";
                       shifts.tues += (maxTuesday.length()<2)? "00:00":maxTuesday;
                    shifts.tuesstat=rs.getString("status");
                       }
                minWednesday = rs.getString("minWednesday");
                minWednesday = (minWednesday != null)? minWednesday:"";
                maxWednesday = rs.getString("maxWednesday");
                maxWednesday = (maxWednesday != null)? maxWednesday:"";
                if ((minWednesday != "") && (minWednesday.length()>1))
                    {
                       shifts.wednes= minWednesday;
                       shifts.wednes += "-";
                       shifts.wednes +=(maxWednesday.length()<2)? "00:00":maxWednesday;
                    shifts.wednesstat=rs.getString("status");
                }
                minThursday = rs.getString("minThursday");
                minThursday = (minThursday != null)? minThursday:"";
                maxThursday = rs.getString("maxThursday");
                maxThursday = (maxThursday != null)? maxThursday:"";
                 if ((minThursday != "") && (minThursday.length()>1))
                    {
                       shifts.thurs=minThursday;
                       shifts.thurs += "-";
                       shifts.thurs += (maxThursday.length()<2)? "00:00":maxThursday;
                    shifts.thursstat=rs.getString("status");
                       }
                minFriday = rs.getString("minFriday");
                minFriday = (minFriday != null)? minFriday:"";
                maxFriday = rs.getString("maxFriday");
                maxFriday = (maxFriday != null)? maxFriday:"";
                 if ((minFriday != "") && (minFriday.length()>1))
                    {
                       shifts.fri=minFriday;
                       shifts.fri += "-";
                       shifts.fri += (maxFriday.length()<2)? "00:00":maxFriday;
                    shifts.fristat=rs.getString("status");
                       }
                minSaturday = rs.getString("minSaturday");
                minSaturday = (minSaturday != null)? minSaturday:"";
                maxSaturday = rs.getString("maxSaturday");
                maxSaturday = (maxSaturday != null)? maxSaturday:"";
                 if ((minSaturday != "") && (minSaturday.length()>1))
                    {
                       shifts.satur=minSaturday;
                       shifts.satur += "-";
                       shifts.satur += (maxSaturday.length()<2)? "00:00":maxSaturday;
                    shifts.saturstat=rs.getString("status");
                       }
                // Seconds from all rows are summed, so an 8-hour shift adds 28800 to totalHours.
                total += rs.getLong("total");
               
            }
            shifts.totalHours=total;

            // Added even when no rows matched, giving an empty schedule with a total of 0.
            m_vAllAgentPublishedShifts.add(shifts);
          
            rs.close();
            rs = null;
            stat.close();
            stat = null;
           
        } catch (SQLException ee) {
        	System.out.println("[ScheduleReport2] An sql error occurred : [" + ee.getMessage() + "]");
            sret="sqlException";
        } catch (Exception ee) {
        	// Non-SQL failures, such as an unparseable date or a null aConn, return "exception"
        	// without printing.
        	sret = "exception";
        } finally {
            try {
                if (stat != null) {
                    stat.close();
                }
                if (rs != null) {
                    rs.close();
                }
            } catch (Exception e) {
            	e.printStackTrace();
            }
        }

        return sret;
    }

    
    /**
     * Finds, for one agent in one group, the latest weekday with no assigned draft shift in the
     * week before the range. Days are checked from Saturday back to Sunday against
     * wfm_tmp_schedule. It returns "" when every weekday has one or when an error occurs.
     */
    public String getLastDayOff1(String startDate, String endDate,String agentDbid,String agentGroupDbid) {
        Connection conn=null;
    	PreparedStatement stat = null;
   	 	ResultSet rs = null;
   	 	String lastDayOff="";
   	 	String sqlCmd="";
		SimpleDateFormat sdfOutput = new SimpleDateFormat("MM/dd/yyyy");
		Date aDateS=null;
		Date aDateE=null;
        try {        
        	
           // Dates stay as MM/dd/yyyy text, each moved back seven days through Date.setDate. Date
           // normalises the day number, so day 3 minus 7 becomes day -4 and rolls into the
           // previous month.
           aDateS = sdfOutput.parse(startDate);
		   aDateS.setDate(aDateS.getDate()-7);
		   startDate = sdfOutput.format(aDateS);
		   
		   aDateE =sdfOutput.parse(endDate);
		   aDateE.setDate(aDateE.getDate()-7);
		   endDate = sdfOutput.format(aDateE);

               sqlCmd = " Select agent_dbid ,";
               sqlCmd = sqlCmd+ " IF(DAYNAME(earliest_start) = 'Sunday' and assigned='1', '1', '0') AS Sun,";
               sqlCmd = sqlCmd+ " IF(DAYNAME(earliest_start) = 'Monday' and assigned='1', '1', '0') AS Mon,";
               sqlCmd = sqlCmd+ "IF(DAYNAME(earliest_start) = 'Tuesday' and assigned='1', '1', '0') AS Tue,";
               sqlCmd = sqlCmd+ "IF(DAYNAME(earliest_start) = 'Wednesday' and assigned='1', '1', '0') AS Wed,";
               sqlCmd = sqlCmd+ " IF(DAYNAME(earliest_start) = 'Thursday' and assigned='1', '1', '0') AS Thu,";
               sqlCmd = sqlCmd+ "IF(DAYNAME(earliest_start) = 'Friday' and assigned='1', '1', '0') AS Fri,";
               sqlCmd = sqlCmd+ "IF(DAYNAME(earliest_start) = 'Saturday' and assigned='1', '1', '0') AS Sat ";
               sqlCmd = sqlCmd+ " from `wfm_tmp_schedule` where ";
               // str_to_date with '%m/%d/%Y' matches the MM/dd/yyyy text, and date() drops the
               // time so whole days are compared.
               sqlCmd = sqlCmd+ " date(earliest_start) >=str_to_date('"+startDate+"','%m/%d/%Y') and date(earliest_start) <=str_to_date('"+endDate;
               sqlCmd = sqlCmd+ "','%m/%d/%Y') and agent_dbid=? and agent_group_dbid=? ";
               sqlCmd = sqlCmd+ " group by dayname(earliest_start) ";
               
               // Uses its own pooled connection, so this lookup does not need getConnection to
               // have run.
               conn = m_ds.getConnection();

               stat = conn.prepareStatement( sqlCmd );
               stat.setString(1, agentDbid);
               stat.setString(2, agentGroupDbid);

               rs = stat.executeQuery();

               
               int sun=0;
               int mon=0;
               int tue=0;
               int wed=0;
               int thu=0;
               int fri=0;
               int sat=0;
               
               // Summing the 0/1 columns over the weekday rows gives a positive value for each
               // weekday whose row showed assigned='1'.
               while(rs.next()){
            	   sun+=rs.getInt("Sun");
            	   mon+=rs.getInt("Mon");
            	   tue+=rs.getInt("Tue");
            	   wed+=rs.getInt("Wed");
            	   thu+=rs.getInt("Thu");
            	   fri+=rs.getInt("Fri");
            	   sat+=rs.getInt("Sat");
               }
               // Example: Sunday to Thursday 1, Friday 0, Saturday 1 returns "Friday"; a Saturday
               // of 0 returns "Saturday" whatever the other days hold.
               if(sat<=0)
            	   lastDayOff="Saturday";
               else if(fri<=0)
            	   lastDayOff="Friday";
               else if(thu<=0)
            	   lastDayOff="Thursday";
               else if(wed<=0)
            	   lastDayOff="Wednesday";
               else if(tue<=0)
            	   lastDayOff="Tuesday";
            	else if(mon<=0)
            		lastDayOff="Monday";
            	else if (sun<=0)
            		lastDayOff="Sunday";
            	else
            		lastDayOff="";
            
            rs.close();
            rs = null;
            stat.close();
            stat = null;
            
            conn.close();
            conn=null;
           
        } catch (SQLException ee) {
        	System.out.println("[ScheduleReport2] An sql error occurred : [" + ee.getMessage() + "]");
        } catch (Exception ee) {
        	System.out.println("[ScheduleReport2] An error occurred : [" + ee.getMessage() + "]");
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

        return lastDayOff;
    }
    
    
    /**
     * Per-agent last-day-off lookup counting wfm_details rows per weekday on aConn. Unlike the
     * other date-taking methods it expects yyyy-MM-dd input, shifted back seven days.
     */
    public String getLastDayOff_old(String startDate, String endDate,String agentDbid,String agentGroupDbid) {
        PreparedStatement stat=null;
   	 	ResultSet rs = null;
   	 	String lastDayOff="";
   	 	String sqlCmd="";
		SimpleDateFormat sdfInput = new SimpleDateFormat("yyyy-MM-dd");
		Date aDateS=null;
		Date aDateE=null;
        try {        
        	
           aDateS = sdfInput.parse(startDate);
		   aDateS.setDate(aDateS.getDate()-7);
		   startDate = sdfInput.format(aDateS);
		   
		   aDateE =sdfInput.parse(endDate);
		   aDateE.setDate(aDateE.getDate()-7);
		   endDate = sdfInput.format(aDateE);

               sqlCmd = " Select agent_dbid , dayname(start_time) as theDay, count(*) as cnt ";
               sqlCmd = sqlCmd+ " from `wfm_details` where ";
               sqlCmd = sqlCmd+ " start_time >='"+startDate+" 00:00:00' and start_time <='"+endDate+" 23:59:59";
               sqlCmd = sqlCmd+ "' and agent_dbid=? and agent_group_dbid=? ";
               sqlCmd = sqlCmd+ " group by dayname(start_time) ";
               // Only warns; the prepareStatement that follows then throws, and the generic catch
               // leads to a return of "".
               if (aConn == null)
               {
            	   System.out.println("getLastDayOff: aConn null");
               }


               stat = aConn.prepareStatement( sqlCmd );
               stat.setString(1, agentDbid);
               stat.setString(2, agentGroupDbid);

               rs = stat.executeQuery();

               
               int sun=0;
               int mon=0;
               int tue=0;
               int wed=0;
               int thu=0;
               int fri=0;
               int sat=0;
               String theDay="";
               // Each weekday group yields one row, so its count is assigned rather than added.
               // Reading the label "TheDay" still finds the theDay alias, because JDBC column
               // labels are matched without regard to case.
               while(rs.next()){
            	   theDay =rs.getString("TheDay");
            	   if(theDay.equalsIgnoreCase("sunday")){
               		sun=rs.getInt("cnt");
               	}
               	if(theDay.equalsIgnoreCase("monday")){
               		mon=rs.getInt("cnt");
               	}
               	if(theDay.equalsIgnoreCase("tuesday")){
               		tue=rs.getInt("cnt");
               	}
               	if(theDay.equalsIgnoreCase("wednesday")){
               		wed=rs.getInt("cnt");
               	}
               	if(theDay.equalsIgnoreCase("Thursday")){
               		thu=rs.getInt("cnt");
               	}
               	if(theDay.equalsIgnoreCase("friday")){
               		fri=rs.getInt("cnt");
               	}
               	if(theDay.equalsIgnoreCase("saturday")){
               		sat=rs.getInt("cnt");
               	    }
               }
               // Same Saturday-to-Sunday scan as getLastDayOff1, using row counts instead of
               // assigned flags.
               if(sat<=0)
            	   lastDayOff="Saturday";
               else if(fri<=0)
            	   lastDayOff="Friday";
               else if(thu<=0)
            	   lastDayOff="Thursday";
               else if(wed<=0)
            	   lastDayOff="Wednesday";
               else if(tue<=0)
            	   lastDayOff="Tuesday";
            	else if(mon<=0)
            		lastDayOff="Monday";
            	else if (sun<=0)
            		lastDayOff="Sunday";
            	else
            		lastDayOff="";
            
            rs.close();
            rs = null;
            stat.close();
            stat = null;
           
        } catch (SQLException ee) {
        	System.out.println("[getLastDayOff_old] An sql error occurred : [" + ee.getMessage() + "]");
        } catch (Exception ee) {
        	System.out.println("[getLastDayOff_old] An error occurred : [" + ee.getMessage() + "]");
        } finally {
            try {
                if (stat != null) {
                    stat.close();
                }
                if (rs != null) {
                    rs.close();
                }
            } catch (Exception e) {
            	e.printStackTrace();
            }
        }

        return lastDayOff;
    }
    
    /**
     * Group-wide last-day-off: counts each agent's wfm_details rows per weekday in the week before
     * the range. It stores one beanAgentLoginInfo per agent, carrying agt_id and
     * shifts.lastDayOff, in m_vAllAgentDaysOff. Runs on aConn and feeds GetGroupAgentSchedule.
     */
    public void getLastDayOff(String startDate, String endDate,String agentGroupDbid) {
        PreparedStatement stat = null;
        beanAgentLoginInfo agent=null;
   	 	ResultSet rs = null;
   	 	String sqlCmd="";
   	 	int sun=0;
        int mon=0;
        int tue=0;
        int wed=0;
        int thu=0;
        int fri=0;
        int sat=0;
        String theDay="";
        String tmpAgtDbid="";
        String agtDbid="";
		SimpleDateFormat sdfInput = new SimpleDateFormat("MM/dd/yyyy");
		SimpleDateFormat sdfOutput = new SimpleDateFormat("yyyy-MM-dd");
		Date aDateS=null;
		Date aDateE=null;
        try {        
        	// Cleared inside the try, so the Vector is emptied even when a date then fails to
        	// parse.
        	m_vAllAgentDaysOff.clear();
           // MM/dd/yyyy is reformatted to yyyy-MM-dd and reparsed, giving the same day, before
           // subtracting seven days. The result is yyyy-MM-dd text that the SQL bounds extend to
           // full days.
           aDateS = sdfInput.parse(startDate);
           startDate = sdfOutput.format(aDateS);
		   aDateS = sdfOutput.parse(startDate);
		   aDateS.setDate(aDateS.getDate()-7);
		   startDate = sdfOutput.format(aDateS);
		   
		  
		   aDateE =sdfInput.parse(endDate);
		   endDate = sdfOutput.format(aDateE);
		   aDateE = sdfOutput.parse(endDate);
		   aDateE.setDate(aDateE.getDate()-7);
		   endDate = sdfOutput.format(aDateE);

               sqlCmd = " Select agent_dbid , dayname(start_time) as theDay, count(*) as cnt ";
               sqlCmd = sqlCmd+ " from `wfm_details` where ";
               sqlCmd = sqlCmd+ " start_time >='"+startDate+" 00:00:00' and start_time <='"+endDate;
               sqlCmd = sqlCmd+ " 23:59:59' and agent_group_dbid=? ";
               // Groups per agent and weekday name; the fold loop treats consecutive rows with the
               // same agent_dbid as one agent.
               sqlCmd = sqlCmd+ " group by agent_dbid,dayname(start_time) ";
               if (aConn == null)
               {
            	   System.out.println("getLastDayOff: aConn null");
               }
               
               stat = aConn.prepareStatement( sqlCmd );
               stat.setString(1, agentGroupDbid);

               rs = stat.executeQuery();

               while(rs.next()){
                   tmpAgtDbid = rs.getString("agent_dbid");
               	// When the agent changes, the finished agent's counts decide its day before a
               	// fresh bean is started.
               	if(!tmpAgtDbid.equalsIgnoreCase(agtDbid)){
               		if(agtDbid.length()>0){
               		   // Example: Sunday 0, Monday to Friday 2, Saturday 1 give "Sunday"; a week
               		   // where every weekday has rows gives "".
               		   if(sat<=0)
                    	   agent.shifts.lastDayOff="Saturday";
                       else if(fri<=0)
                    	   agent.shifts.lastDayOff="Friday";
                       else if(thu<=0)
                    	   agent.shifts.lastDayOff="Thursday";
                       else if(wed<=0)
                    	   agent.shifts.lastDayOff="Wednesday";
                       else if(tue<=0)
                    	   agent.shifts.lastDayOff="Tuesday";
                    	else if(mon<=0)
                    		 agent.shifts.lastDayOff="Monday";
                    	else if (sun<=0)
                    		 agent.shifts.lastDayOff="Sunday";
                    	else
                    		 agent.shifts.lastDayOff="";
            			m_vAllAgentDaysOff.add(agent);
            		}
            		agtDbid=tmpAgtDbid;
            		agent=new beanAgentLoginInfo();
            		agent.agt_id=agtDbid;
            		// The counters are shared across agents, so they are reset here; otherwise one
            		// agent's days would carry into the next.
            		sun=0;
            	    mon=0;
            	    tue=0;
            	    wed=0;
            	    thu=0;
            	    fri=0;
            	    sat=0;
            	}
            	   theDay =rs.getString("TheDay");
            	   if(theDay.equalsIgnoreCase("sunday")){
               		sun=rs.getInt("cnt");
               	   }
               	if(theDay.equalsIgnoreCase("monday")){
               		mon=rs.getInt("cnt");
               	    }
               	if(theDay.equalsIgnoreCase("tuesday")){
               		tue=rs.getInt("cnt");
               	    }
               	if(theDay.equalsIgnoreCase("wednesday")){
               		wed=rs.getInt("cnt");
               	    }
               	if(theDay.equalsIgnoreCase("Thursday")){
               		thu=rs.getInt("cnt");
               	    }
               	if(theDay.equalsIgnoreCase("friday")){
               		fri=rs.getInt("cnt");
               	    }
               	if(theDay.equalsIgnoreCase("saturday")){
               		sat=rs.getInt("cnt");
               	    }
               }
               // The last agent is decided here, because the loop closes an agent only when the
               // next one begins.
               if((agent!=null) &&(agtDbid.length()>0)){
            	   if(sat<=0)
                	   agent.shifts.lastDayOff="Saturday";
                   else if(fri<=0)
                	   agent.shifts.lastDayOff="Friday";
                   else if(thu<=0)
                	   agent.shifts.lastDayOff="Thursday";
                   else if(wed<=0)
                	   agent.shifts.lastDayOff="Wednesday";
                   else if(tue<=0)
                	   agent.shifts.lastDayOff="Tuesday";
                	else if(mon<=0)
                		 agent.shifts.lastDayOff="Monday";
                	else if (sun<=0)
                		 agent.shifts.lastDayOff="Sunday";
                	else
                		 agent.shifts.lastDayOff="";
            	   
        			m_vAllAgentDaysOff.add(agent);
        		}
            rs.close();
            rs = null;
            stat.close();
            stat = null;
           
        } catch (SQLException ee) {
        	System.out.println("[getLastDayOff] An sql error occurred : [" + ee.getMessage() + "]");
        } catch (Exception ee) {
        	System.out.println("[getLastDayOff] An error occurred : [" + ee.getMessage() + "]");
        } finally {
            try {
                if (stat != null) {
                    stat.close();
                }
                if (rs != null) {
                    rs.close();
                }
            } catch (Exception e) {
            	e.printStackTrace();
            }
        }
    }
    
    /**
     * Opens the shared aConn from the pool for the methods that run on it; callers pair it with
     * closeConnection. An SQLException is printed, while a null m_ds throws a NullPointerException
     * that is not caught here.
     */
    public void getConnection() {
    	// Cleared first so a failed attempt leaves aConn null rather than a reference from an
    	// earlier call.
    	aConn=null;
    
    	try {

    		aConn = m_ds.getConnection();
    		
    		if (aConn!=null){
    			System.out.println("getConnection: aConn not null");
    		}

	      } catch (SQLException ee) {
	        	System.out.println("[getConnection] An sql error occurred : [" + ee.getMessage() + "]");
	        }
    }
    
    /**
     * Closes aConn and nulls it; the finally block closes again only when the first close threw
     * and left aConn set.
     */
    public void closeConnection() {

    	try {

    		if(aConn!= null)
	    	{
	    		aConn.close();
	    		aConn=null;
	    	}

	      } catch (SQLException ee) {
	        	System.out.println("[closeConnection] An sql error occurred : [" + ee.getMessage() + "]");
	        } finally {
	            try {
	                if (aConn != null) {
	                   aConn.close();
	                }
	             } catch (Exception e) {
	            	 e.printStackTrace();
	            }
	        }
	    }

    
 /**
  * Builds one ScheduleInfo of draft shifts from wfm_tmp_schedule for one agent and group, with no
  * filter on assigned. It becomes the only element of m_vAllAgentShifts. Runs on aConn and returns
  * "success", "sqlException" or "exception".
  */
 public String buildAgentSchedule2(String agentDbid,String startDate,String  endDate,String agentGroupDbid){
 	PreparedStatement stat = null;
 	m_vAllAgentShifts.clear();
    ScheduleInfo shifts = null;
	ResultSet rs = null;
	String sret = "success";
    // Only warns; the prepareStatement below then throws and the method returns "exception".
    if (aConn == null)
    {
   	 System.out.println("buildAgentSchedule2: aConn null");
    }

    SimpleDateFormat sdfInput = new SimpleDateFormat("MM/dd/yyyy");
	SimpleDateFormat sdfOutput = new SimpleDateFormat("yyyy-MM-dd");
	
	Date sDate = null;
	Date eDate = null;

     try {

         sDate = sdfInput.parse(startDate);
         startDate=sdfOutput.format(sDate);
         startDate = startDate+ " 00:00:00";
         
         eDate = sdfInput.parse(endDate);
         endDate=sdfOutput.format(eDate);
         endDate = endDate+ " 23:59:59";

                 StringBuffer sqlCmd=new StringBuffer();
     				sqlCmd.append("select agent_dbid ,");
     				sqlCmd.append(" IF(DAYNAME(earliest_start) = 'Sunday', date_format(min(earliest_start),'%H:%i'), '') AS minSunday,");
     				sqlCmd.append(" IF(DAYNAME(earliest_start)='Sunday' and DAYNAME(latest_stop) = 'Sunday', date_format(max(latest_stop),'%H:%i'), '') AS maxSunday,");
     				sqlCmd.append(" IF(DAYNAME(earliest_start) = 'Monday', date_format(min(earliest_start),'%H:%i'), '') AS minMonday,");
	                sqlCmd.append(" IF(DAYNAME(earliest_start)='Monday' and DAYNAME(latest_stop) = 'Monday', date_format(max(latest_stop),'%H:%i'), '') AS maxMonday,");
	                sqlCmd.append(" IF(DAYNAME(earliest_start) = 'Tuesday', date_format(min(earliest_start),'%H:%i'), '') AS minTuesday,");
	                sqlCmd.append(" IF(DAYNAME(earliest_start)='Tuesday' and DAYNAME(latest_stop) = 'Tuesday', date_format(max(latest_stop),'%H:%i'), '') AS maxTuesday,");
	                sqlCmd.append(" IF(DAYNAME(earliest_start) = 'Wednesday', date_format(min(earliest_start),'%H:%i'), '') AS minWednesday,");
	                sqlCmd.append(" IF(DAYNAME(earliest_start)='Wednesday' and DAYNAME(latest_stop) = 'Wednesday', date_format(max(latest_stop),'%H:%i'), '') AS maxWednesday,");
	                sqlCmd.append(" IF(DAYNAME(earliest_start) = 'Thursday', date_format(min(earliest_start),'%H:%i'), '') AS minThursday,");
	                sqlCmd.append(" IF(DAYNAME(earliest_start)='Thursday' and DAYNAME(latest_stop) = 'Thursday', date_format(max(latest_stop),'%H:%i'),'') AS maxThursday,");
	                sqlCmd.append(" IF(DAYNAME(earliest_start) = 'Friday', date_format(min(earliest_start),'%H:%i'), '') AS minFriday,");
	                sqlCmd.append(" IF(DAYNAME(earliest_start)='Friday' and DAYNAME(latest_stop) = 'Friday', date_format(max(latest_stop),'%H:%i'), '') AS maxFriday,");
	                sqlCmd.append(" IF(DAYNAME(earliest_start) = 'Saturday', date_format(min(earliest_start),'%H:%i'), '') AS minSaturday,");
	                sqlCmd.append(" IF(DAYNAME(earliest_start)='Saturday' and DAYNAME(latest_stop) = 'Saturday', date_format(max(latest_stop),'%H:%i'), '') AS maxSaturday, ");
	                // Example: 09:00 to 17:00 with a 30-minute unpaid break gives 28800 - 1800 =
	                // 27000 seconds; without an unpaid break start nothing is subtracted.
	                sqlCmd.append(" ((UNIX_TIMESTAMP(LATEST_STOP)-UNIX_TIMESTAMP(EARLIEST_START)) - ( if (UBRK1_START is NULL,'0',UNIX_TIMESTAMP(UBRK1_END)- UNIX_TIMESTAMP(UBRK1_START) ) )   ) as total ");
	                sqlCmd.append(" from `wfm_tmp_schedule` where ");
	                sqlCmd.append(" earliest_start >='"+startDate+"' and earliest_start <='"+endDate+"' and agent_dbid=? ");
	                // Grouping by weekday and outsourcer can give several rows for one weekday,
	                // which is why the day strings below are appended rather than assigned.
	                sqlCmd.append(" and agent_group_dbid=? group by dayname(earliest_start),outsourcer ");
             
             stat = aConn.prepareStatement(sqlCmd.toString());
             stat.setString(1, agentDbid);
             stat.setString(2, agentGroupDbid);

             rs = stat.executeQuery();

        String minSunday = "";
        String maxSunday = "";
        String minMonday = "";
        String maxMonday = "";
        String minTuesday = "";
        String maxTuesday = "";
        String minWednesday = "";
        String maxWednesday = "";
        String minThursday = "";
        String maxThursday = "";
        String minFriday = "";
        String maxFriday = "";
        String minSaturday = "";
        String maxSaturday = "";
        long total = 0;
        shifts = new ScheduleInfo();
         while( rs.next() ) {
         	minSunday = rs.getString("minSunday");
             minSunday = (minSunday != null)? minSunday:"";
             maxSunday = rs.getString("maxSunday");
             maxSunday = (maxSunday != null)? maxSunday:"";
             if ((minSunday != "" ) && (minSunday.length()>1))
                 {
                	 // A separator is added only when the day already has text. Example: two
                	 // Monday rows give "08:00-12:00/13:00-17:00".
                	 if(shifts.sun!="")
                		 shifts.sun+="/";
                    shifts.sun+=minSunday;
                    shifts.sun += "-";
                    shifts.sun += (maxSunday.length()<2)? "00:00":maxSunday;
                 }
             minMonday = rs.getString("minMonday");
             minMonday = (minMonday != null)? minMonday:"";
             maxMonday = rs.getString("maxMonday");
             maxMonday = (maxMonday != null)? maxMonday:"";
              if ((minMonday != "") && (minMonday.length()>1))
                 {
            	  if(shifts.mon!="")
            		 shifts.mon+="/";
                    shifts.mon+=minMonday;
                    shifts.mon += "-";
                    shifts.mon += (maxMonday.length()<2)? "00:00":maxMonday;
                    }
             minTuesday = rs.getString("minTuesday");
             minTuesday = (minTuesday != null)? minTuesday:"";
             maxTuesday = rs.getString("maxTuesday");
             maxTuesday = (maxTuesday.length()<2)? "":maxTuesday;
              if ((minTuesday != "") && (minTuesday.length()>1))
                 {
            	  if(shifts.tues!="")
            		 shifts.tues+="/";
                    shifts.tues+=minTuesday;
                    shifts.tues += "-";
                    shifts.tues += (maxTuesday.length()<2)? "00:00":maxTuesday;
                    }
             minWednesday = rs.getString("minWednesday");
             minWednesday = (minWednesday != null)? minWednesday:"";
             maxWednesday = rs.getString("maxWednesday");
             maxWednesday = (maxWednesday != null)? maxWednesday:"";
             if ((minWednesday != "") && (minWednesday.length()>1))
                 {
            	 if(shifts.wednes!="")
            		 shifts.wednes+="/";
                    shifts.wednes+= minWednesday;
                    shifts.wednes += "-";
                    shifts.wednes +=(maxWednesday.length()<2)? "00:00":maxWednesday;
             }
             minThursday = rs.getString("minThursday");
             minThursday = (minThursday != null)? minThursday:"";
             maxThursday = rs.getString("maxThursday");
             maxThursday = (maxThursday != null)? maxThursday:"";
              if ((minThursday != "") && (minThursday.length()>1))
                 {
            	  if(shifts.thurs!="")
            		 shifts.thurs+="/";
                    shifts.thurs+=minThursday;
                    shifts.thurs += "-";
                    shifts.thurs += (maxThursday.length()<2)? "00:00":maxThursday;
                    }
             minFriday = rs.getString("minFriday");
             minFriday = (minFriday != null)? minFriday:"";
             maxFriday = rs.getString("maxFriday");
             maxFriday = (maxFriday != null)? maxFriday:"";
              if ((minFriday != "") && (minFriday.length()>1))
                 {
            	  if(shifts.fri!="")
            		 shifts.fri+="/";
                    shifts.fri+=minFriday;
                    shifts.fri += "-";
                    shifts.fri += (maxFriday.length()<2)? "00:00":maxFriday;
                    }
             minSaturday = rs.getString("minSaturday");
             minSaturday = (minSaturday != null)? minSaturday:"";
             maxSaturday = rs.getString("maxSaturday");
             maxSaturday = (maxSaturday != null)? maxSaturday:"";
              if ((minSaturday != "") && (minSaturday.length()>1))
                 {
            	  if(shifts.satur!="")
            		 shifts.satur+="/";
                    shifts.satur+=minSaturday;
                    shifts.satur += "-";
                    shifts.satur += (maxSaturday.length()<2)? "00:00":maxSaturday;
                    }
             total += rs.getLong("total");
            
         }
         shifts.totalHours=total;

         // Added even when no rows matched, as an empty schedule with a total of 0.
         m_vAllAgentShifts.add(shifts);
       
         rs.close();
         rs = null;
         stat.close();
         stat = null;
        
     } catch (SQLException ee) {
     	System.out.println("[ScheduleReport2] An sql error occurred : [" + ee.getMessage() + "]");
     	sret = "sqlException";
     } catch (Exception ee) {
     	sret = "exception";
     } finally {
         try {
             if (stat != null) {
                 stat.close();
             }
             if (rs != null) {
                 rs.close();
             }
         } catch (Exception e) {
         	e.printStackTrace();
         }
     }

     return sret;
    }
 
 /**
  * Variant for one team member: draft rows are joined with team membership, so only rows of an
  * agent in the given team count. The total subtracts two paid breaks and one unpaid break. It
  * uses its own pooled connection and fills m_vAllTeamAgentShifts with one ScheduleInfo.
  */
 public String buildTeamSchedule2(String agentDbid,String startDate,String  endDate,String agentGroupDbid, String teamDbid){
     Connection conn = null ;
	 PreparedStatement stat = null;
	 m_vAllTeamAgentShifts.clear();
     ScheduleInfo shifts = null;
    ResultSet rs = null;
    String sret = "success";
    SimpleDateFormat sdfInput = new SimpleDateFormat("MM/dd/yyyy");
	SimpleDateFormat sdfOutput = new SimpleDateFormat("yyyy-MM-dd");
	
	Date sDate = null;
	Date eDate = null;

     try {

         sDate = sdfInput.parse(startDate);
         startDate=sdfOutput.format(sDate);
         startDate = startDate+ " 00:00:00";
         
        
         eDate = sdfInput.parse(endDate);
         endDate=sdfOutput.format(eDate);
         endDate = endDate+ " 23:59:59";
 
        
        String sqlCmd = " select o.agent_dbid,"; 
        		sqlCmd = sqlCmd+" IF(DAYNAME(earliest_start) = 'Sunday', date_format(min(earliest_start),'%H:%i'), '') AS minSunday,";
 				   sqlCmd = sqlCmd+" IF(DAYNAME(earliest_start)='Sunday' and DAYNAME(latest_stop) = 'Sunday', date_format(max(latest_stop),'%H:%i'), '') AS maxSunday,";
               sqlCmd = sqlCmd+" IF(DAYNAME(earliest_start) = 'Monday', date_format(min(earliest_start),'%H:%i'), '') AS minMonday,";
               sqlCmd = sqlCmd+" IF(DAYNAME(earliest_start)='Monday' and DAYNAME(latest_stop) = 'Monday', date_format(max(latest_stop),'%H:%i'), '') AS maxMonday,";
               sqlCmd = sqlCmd+" IF(DAYNAME(earliest_start) = 'Tuesday', date_format(min(earliest_start),'%H:%i'), '') AS minTuesday,";
               sqlCmd = sqlCmd+" IF(DAYNAME(earliest_start)='Tuesday' and DAYNAME(latest_stop) = 'Tuesday', date_format(max(latest_stop),'%H:%i'), '') AS maxTuesday,";
               sqlCmd = sqlCmd+" IF(DAYNAME(earliest_start) = 'Wednesday', date_format(min(earliest_start),'%H:%i'), '') AS minWednesday,";
               sqlCmd = sqlCmd+" IF(DAYNAME(earliest_start)='Wednesday' and DAYNAME(latest_stop) = 'Wednesday', date_format(max(latest_stop),'%H:%i'), '') AS maxWednesday,";
               sqlCmd = sqlCmd+" IF(DAYNAME(earliest_start) = 'Thursday', date_format(min(earliest_start),'%H:%i'), '') AS minThursday,";
               sqlCmd = sqlCmd+" IF(DAYNAME(earliest_start)='Thursday' and DAYNAME(latest_stop) = 'Thursday', date_format(max(latest_stop),'%H:%i'),'') AS maxThursday,";
               sqlCmd = sqlCmd+" IF(DAYNAME(earliest_start) = 'Friday', date_format(min(earliest_start),'%H:%i'), '') AS minFriday,";
               sqlCmd = sqlCmd+" IF(DAYNAME(earliest_start)='Friday' and DAYNAME(latest_stop) = 'Friday', date_format(max(latest_stop),'%H:%i'), '') AS maxFriday,";
               sqlCmd = sqlCmd+" IF(DAYNAME(earliest_start) = 'Saturday', date_format(min(earliest_start),'%H:%i'), '') AS minSaturday,";
               sqlCmd = sqlCmd+" IF(DAYNAME(earliest_start)='Saturday' and DAYNAME(latest_stop) = 'Saturday', date_format(max(latest_stop),'%H:%i'), '') AS maxSaturday, ";
               // IFNULL treats a missing break as 0. Example: 08:00 to 17:00 with two 15-minute
               // paid breaks and a 30-minute unpaid break gives 32400 - 900 - 900 - 1800 = 28800
               // seconds.
               sqlCmd = sqlCmd+" ((UNIX_TIMESTAMP(LATEST_STOP)-UNIX_TIMESTAMP(EARLIEST_START))-IFNULL(UNIX_TIMESTAMP(PBRK1_END)- UNIX_TIMESTAMP(PBRK1_START),0)";
               sqlCmd = sqlCmd+ " -IFNULL( UNIX_TIMESTAMP(PBRK2_END)- UNIX_TIMESTAMP(PBRK2_START),0)-IFNULL(UNIX_TIMESTAMP(UBRK1_END)- UNIX_TIMESTAMP(UBRK1_START),0)) as total ";
               sqlCmd = sqlCmd+" from `wfm_tmp_schedule` o, `wfm_team_agents` w ";
               sqlCmd = sqlCmd+ " where o.agent_dbid=w.agent_dbid and ";
               sqlCmd = sqlCmd+" earliest_start >='"+startDate+"' and earliest_start <='"+endDate+"' and o.agent_dbid=? ";
               // One row per weekday name, so each day's text below is assigned, not appended.
               sqlCmd = sqlCmd+" and agent_group_dbid=? and team_dbid=?  group by dayname(earliest_start) ";
            
            // The connection is taken only after the SQL text is built, so a date parse failure
            // never opens one.
            conn = m_ds.getConnection();

            stat = conn.prepareStatement( sqlCmd );
            stat.setString(1, agentDbid);
            stat.setString(2, agentGroupDbid);
            stat.setString(3, teamDbid);

            rs = stat.executeQuery();
            
            String minSunday = "";
            String maxSunday = "";
            String minMonday = "";
            String maxMonday = "";
            String minTuesday = "";
            String maxTuesday = "";
            String minWednesday = "";
            String maxWednesday = "";
            String minThursday = "";
            String maxThursday = "";
            String minFriday = "";
            String maxFriday = "";
            String minSaturday = "";
            String maxSaturday = "";
            long total = 0;
           
            shifts = new ScheduleInfo();
            while( rs.next() ) {
            	minSunday = rs.getString("minSunday");
                minSunday = (minSunday != null)? minSunday:"";
                maxSunday = rs.getString("maxSunday");
                maxSunday = (maxSunday != null)? maxSunday:"";
                if ((minSunday != "" ) && (minSunday.length()>1))
                    {
                       shifts.sun=minSunday;
                       shifts.sun += "-";
                       shifts.sun += (maxSunday.length()<2)? "00:00":maxSunday;
                    }
                minMonday = rs.getString("minMonday");
                minMonday = (minMonday != null)? minMonday:"";
                maxMonday = rs.getString("maxMonday");
                maxMonday = (maxMonday != null)? maxMonday:"";
                 if ((minMonday != "") && (minMonday.length()>1))
                    {
                       shifts.mon=minMonday;
                       shifts.mon += "-";
                       // Prints Monday's maximum followed by its length, without a newline.
                       System.out.print("le lundi:"+maxMonday+maxMonday.length());
                       shifts.mon += (maxMonday.length()<2)? "00:00":maxMonday;
                       }
                minTuesday = rs.getString("minTuesday");
                minTuesday = (minTuesday != null)? minTuesday:"";
                maxTuesday = rs.getString("maxTuesday");
                maxTuesday = (maxTuesday.length()<2)? "":maxTuesday;
                 if ((minTuesday != "") && (minTuesday.length()>1))
                    {
                       shifts.tues=minTuesday;
                       shifts.tues += "-";
                       shifts.tues += (maxTuesday.length()<2)? "00:00":maxTuesday;
                       }
                minWednesday = rs.getString("minWednesday");
                minWednesday = (minWednesday != null)? minWednesday:"";
                maxWednesday = rs.getString("maxWednesday");
                maxWednesday = (maxWednesday != null)? maxWednesday:"";
                if ((minWednesday != "") && (minWednesday.length()>1))
                    {
                       shifts.wednes= minWednesday;
                       shifts.wednes += "-";
                       shifts.wednes +=(maxWednesday.length()<2)? "00:00":maxWednesday;
                }
                minThursday = rs.getString("minThursday");
                minThursday = (minThursday != null)? minThursday:"";
                maxThursday = rs.getString("maxThursday");
                maxThursday = (maxThursday != null)? maxThursday:"";
                 if ((minThursday != "") && (minThursday.length()>1))
                    {
                       shifts.thurs=minThursday;
                       shifts.thurs += "-";
                       shifts.thurs += (maxThursday.length()<2)? "00:00":maxThursday;
                       }
                minFriday = rs.getString("minFriday");
                minFriday = (minFriday != null)? minFriday:"";
                maxFriday = rs.getString("maxFriday");
                maxFriday = (maxFriday != null)? maxFriday:"";
                 if ((minFriday != "") && (minFriday.length()>1))
                    {
                       shifts.fri=minFriday;
                       shifts.fri += "-";
                       shifts.fri += (maxFriday.length()<2)? "00:00":maxFriday;
                       }
                minSaturday = rs.getString("minSaturday");
                minSaturday = (minSaturday != null)? minSaturday:"";
                maxSaturday = rs.getString("maxSaturday");
                maxSaturday = (maxSaturday != null)? maxSaturday:"";
                 if ((minSaturday != "") && (minSaturday.length()>1))
                    {
                       shifts.satur=minSaturday;
                       shifts.satur += "-";
                       shifts.satur += (maxSaturday.length()<2)? "00:00":maxSaturday;
                       }
                total += rs.getLong("total");
               
            }
            shifts.totalHours=total;

            m_vAllTeamAgentShifts.add(shifts);
          
            rs.close();
            rs = null;
            stat.close();
            stat = null;
            conn.close();
            conn=null;
           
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
  * Counts draft shifts of a group per distinct "HH:mm-HH:mm" text and weekday in the range, giving
  * one ScheduleInfo per text in m_vAllShifts, sorted by duration. An empty agentDbid counts only
  * unassigned rows; a non-empty one also counts rows assigned to that agent. Null is not accepted
  * because its length is read.
  */
 public String buildScheduleForPeriod(String startDate,String  endDate,String agentGroupDbid,String agentDbid){
	 System.out.println("DEBUT  buildScheduleForPeriod");
	 Connection conn = null;
	 PreparedStatement stat = null;
	 m_vAllShifts.clear();
	 ScheduleInfo shift = null;
	 ResultSet rs = null;
	 String sret = "success";
     long nowLong = System.currentTimeMillis();
	 SimpleDateFormat sdfInput = new SimpleDateFormat("MM/dd/yyyy");
	 SimpleDateFormat sdfOutput = new SimpleDateFormat("yyyy-MM-dd");
	 Date sDate = null;
	 Date eDate = null;

	 try {

   	  sDate = sdfInput.parse(startDate);
   	  startDate=sdfOutput.format(sDate);
   	  startDate = startDate+ " 00:00:00";
   	     
   	  eDate = sdfInput.parse(endDate);
   	  endDate=sdfOutput.format(eDate);
   	  endDate = endDate+ " 23:59:59";
   	 
   	   nowLong = System.currentTimeMillis();
   	   System.out.println("in buildScheduleForPeriod - Before sql and after setting new date format"+ nowLong);
   	   StringBuffer sqlCmd = new StringBuffer();
   	   // The shift text joins the start and stop clock times, such as "08:00-16:30". Every row
   	   // with that text falls into one group, whatever its date.
   	   sqlCmd.append(" SELECT dbid,CONCAT( cast(DATE_FORMAT(earliest_start,'%H:%i') AS CHAR),'-',cast(DATE_FORMAT(latest_stop,'%H:%i') AS CHAR)) AS shift,");
   	   // Each SUM counts the group's rows starting on that weekday. Example: three Monday rows and
   	   // one Tuesday row give Monday 3 and Tuesday 1.
   	   sqlCmd.append(" SUM(IF(DAYNAME(earliest_start) = 'Sunday', 1, 0)) AS Sunday, ");
   	   sqlCmd.append(" SUM(IF(DAYNAME(earliest_start) = 'Monday', 1, 0)) AS Monday, ");
   	   sqlCmd.append(" SUM(IF(DAYNAME(earliest_start) = 'Tuesday', 1, 0)) AS Tuesday, ");
   	   sqlCmd.append(" SUM(IF(DAYNAME(earliest_start) = 'Wednesday', 1, 0)) AS Wednesday, ");
   	   sqlCmd.append(" SUM(IF(DAYNAME(earliest_start) = 'Thursday', 1, 0)) AS Thursday, ");
   	   sqlCmd.append(" SUM(IF(DAYNAME(earliest_start) = 'Friday', 1, 0)) AS Friday, ");
   	   sqlCmd.append(" SUM(IF(DAYNAME(earliest_start) = 'Saturday', 1, 0)) AS Saturday,");
   	   // Duration in hours as a decimal: 08:00 to 16:30 is 30600 / 3600 = 8.5.
   	   sqlCmd.append(" (UNIX_TIMESTAMP(latest_stop)-UNIX_TIMESTAMP(earliest_start))/3600  AS Duration");
   	   sqlCmd.append(" from wfm_tmp_schedule WHERE "); 
   	   if (agentDbid.length()>= 1){
   		   sqlCmd.append(" (assigned='0' OR  (assigned='1' AND agent_dbid=?) )"); 	
   		  }
   	   else{
   		 sqlCmd.append(" assigned='0' ");
   	   }
   	   sqlCmd.append(" AND earliest_start>='"+startDate+"' AND earliest_start <='"+endDate+"' and agent_group_dbid=? ");
       sqlCmd.append(" group by shift order by Duration,shift");
   	  
   	   
         conn = m_ds.getConnection();

   	    stat = conn.prepareStatement(sqlCmd.toString());
   	    // Placeholder order follows the SQL text. With an agent, its id takes index 1 and the
   	    // group index 2; without one, the group takes index 1.
   	    int paramIndex = 1;
   	    if (agentDbid.length()>= 1){
   	    	stat.setString(paramIndex++, agentDbid);
   	    }
   	    stat.setString(paramIndex, agentGroupDbid);

   	    rs = stat.executeQuery();

   	    while( rs.next() ) {
   	        shift = new ScheduleInfo();
   	        shift.dbid=rs.getString("dbid")	;
   	        shift.shift=rs.getString("Shift")	;
   	        shift.sunday=rs.getLong("Sunday");
   	        shift.monday=rs.getLong("Monday");
   	        shift.tuesday=rs.getLong("Tuesday");
   	        shift.wednesday=rs.getLong("Wednesday");
   	        shift.thursday=rs.getLong("Thursday");
   	        shift.friday=rs.getLong("Friday");
   	        shift.saturday=rs.getLong("Saturday");
   	        shift.sunday=rs.getLong("Sunday");
   	        shift.duration=rs.getDouble("Duration");
       
   	        m_vAllShifts.add(shift);
       
   	    }

   	    rs.close();
   	    rs = null;
   	    stat.close();
   	    stat = null;

   	    conn.close();
   	    conn = null;

   	} catch (SQLException ee) {
   	    System.out.println("[ScheduleReport] An error occurred : [" + ee.getMessage() + "]");
   	    sret = "sqlException";
   	} catch (Exception ee) {
   	    System.out.println("[ScheduleReport] An error occurred : [" + ee.getMessage() + "]");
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
     // "success" is returned even when no rows match. "sqlException" or "exception" tells which
     // catch ran, with m_vAllShifts holding the rows read before the failure.
     return sret;
    }

 /**
  * Same per-shift counting as buildScheduleForPeriod. The two agent groups are written into the
  * SQL as literals: unassigned rows of one group plus rows of the other assigned to agentDbid.
  * Only the agent id is bound, and the results replace m_vAllShifts.
  */
 public String ScheduleStJohn(String startDate,String endDate,String agentDbid){
	 Connection conn = null;
     PreparedStatement stat = null;
     m_vAllShifts.clear();
     ScheduleInfo shift = null;
     ResultSet rs = null;
     String sqlCmd="";
     String sret = "success";
	 SimpleDateFormat sdfInput = new SimpleDateFormat("MM/dd/yyyy");
	 SimpleDateFormat sdfOutput = new SimpleDateFormat("yyyy-MM-dd");
	 Date sDate = null;
	 Date eDate = null;

	 try {

   	  sDate = sdfInput.parse(startDate);
   	  startDate=sdfOutput.format(sDate);
   	  startDate = startDate+ " 00:00:00";
   	     
   	  eDate = sdfInput.parse(endDate);
   	  endDate=sdfOutput.format(eDate);
   	  endDate = endDate+ " 23:59:59";
   	 
       sqlCmd = " SELECT dbid,CONCAT( cast(DATE_FORMAT(earliest_start,'%H:%i') AS CHAR),'-',cast(DATE_FORMAT(latest_stop,'%H:%i') AS CHAR)) AS shift,";
       sqlCmd = sqlCmd+ " SUM(IF(DAYNAME(earliest_start) = 'Sunday', 1, 0)) AS Sunday, ";
       sqlCmd = sqlCmd+ " SUM(IF(DAYNAME(earliest_start) = 'Monday', 1, 0)) AS Monday, ";
       sqlCmd = sqlCmd+ " SUM(IF(DAYNAME(earliest_start) = 'Tuesday', 1, 0)) AS Tuesday, ";
       sqlCmd = sqlCmd+ " SUM(IF(DAYNAME(earliest_start) = 'Wednesday', 1, 0)) AS Wednesday, ";
       sqlCmd = sqlCmd+ " SUM(IF(DAYNAME(earliest_start) = 'Thursday', 1, 0)) AS Thursday, ";
       sqlCmd = sqlCmd+ " SUM(IF(DAYNAME(earliest_start) = 'Friday', 1, 0)) AS Friday, ";
       sqlCmd = sqlCmd+ " SUM(IF(DAYNAME(earliest_start) = 'Saturday', 1, 0)) AS Saturday,";
       sqlCmd = sqlCmd+ " (UNIX_TIMESTAMP(latest_stop)-UNIX_TIMESTAMP(earliest_start))/3600  AS Duration";
       sqlCmd = sqlCmd+ " from wfm_tmp_schedule WHERE "; 
       sqlCmd = sqlCmd+ " ((assigned='0' and agent_group_dbid='34') OR  (assigned='1' AND agent_dbid=? and agent_group_dbid='79') )";
       // The upper bound applies to latest_stop, so a shift that starts inside the range but stops
       // after its last second is left out.
       sqlCmd = sqlCmd+ " AND earliest_start >='"+startDate+"' AND latest_stop <='"+endDate+"' group by shift order by Duration,shift ";
   	 
         if (DEBUG) {
             // The debug text carries buildScheduleForPeriod's name but is printed from this
             // method.
             System.out.println("buildScheduleForPeriod : sqlCmd for agent "+ agentDbid +" ["+ sqlCmd +"]");
         }
         conn = m_ds.getConnection();
   	   	
   	    // A null connection is only reported; the prepareStatement that follows then throws and
   	    // the method returns "exception".
   	    if (conn!=null){
   	     	System.out.println("buildScheduleForPeriod: conn not null");
   	    }
   	    else{
   	     System.out.println("buildScheduleForPeriod: conn null");
   	    }	

   	    stat = conn.prepareStatement(sqlCmd);
   	    stat.setString(1, agentDbid);

   	    rs = stat.executeQuery();

   	    // These DEBUG_EXT checks only print; executeQuery either returns a ResultSet or throws.
   	    if ( ( stat != null ) && ( DEBUG_EXT == true ) ) {
   	    	System.out.println("buildScheduleForPeriod: Stat non null");
   	    }

   	    if ( ( rs == null ) && ( DEBUG_EXT == true ) ) {
   	    	System.out.println("buildScheduleForPeriod: result is  NULL ");
   	    }


         while( rs.next() ) {
        	 shift = new ScheduleInfo();
        	 shift.dbid=rs.getString("dbid")	;
             shift.shift=rs.getString("Shift")	;
             shift.sunday=rs.getLong("Sunday");
             shift.monday=rs.getLong("Monday");
             shift.tuesday=rs.getLong("Tuesday");
             shift.wednesday=rs.getLong("Wednesday");
             shift.thursday=rs.getLong("Thursday");
             shift.friday=rs.getLong("Friday");
             shift.saturday=rs.getLong("Saturday");
             shift.sunday=rs.getLong("Sunday");
             shift.duration=rs.getDouble("Duration");
            m_vAllShifts.add(shift);
               
         }

         rs.close();
         rs = null;
         stat.close();
         stat = null;

         conn.close();
         conn = null;

     } catch (SQLException ee) {
         System.out.println("[ScheduleReport] An error occurred : [" + ee.getMessage() + "]");
         sret = "sqlException";
     } catch (Exception ee) {
         System.out.println("[ScheduleReport] An error occurred : [" + ee.getMessage() + "]");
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
  * Counts assigned draft shifts of the group per shift text and weekday in the range into
  * m_vAllAssignedShifts. Shape and order match buildScheduleForPeriod, using a pooled connection.
  */
 public String buildAssignedScheduleForPeriod(String startDate,String  endDate,String agentGroupDbid){
	 Connection conn = null;
     PreparedStatement stat = null;
     m_vAllAssignedShifts.clear();
     ScheduleInfo shift = null;
     ResultSet rs = null;
     String sqlCmd="";
     String sret = "success";
	 SimpleDateFormat sdfInput = new SimpleDateFormat("MM/dd/yyyy");
	 SimpleDateFormat sdfOutput = new SimpleDateFormat("yyyy-MM-dd");
	 Date sDate = null;
	 Date eDate = null;

	 try {

   	  sDate = sdfInput.parse(startDate);
   	  startDate=sdfOutput.format(sDate);
   	  startDate = startDate+ " 00:00:00";
   	     
   	  eDate = sdfInput.parse(endDate);
   	  endDate=sdfOutput.format(eDate);
   	  endDate = endDate+ " 23:59:59";
   	 
       sqlCmd = " SELECT dbid,CONCAT( cast(DATE_FORMAT(earliest_start,'%H:%i') AS CHAR),'-',cast(DATE_FORMAT(latest_stop,'%H:%i') AS CHAR)) AS shift,";
       sqlCmd = sqlCmd+ " SUM(IF(DAYNAME(earliest_start) = 'Sunday', 1, 0)) AS Sunday, ";
       sqlCmd = sqlCmd+ " SUM(IF(DAYNAME(earliest_start) = 'Monday', 1, 0)) AS Monday, ";
       sqlCmd = sqlCmd+ " SUM(IF(DAYNAME(earliest_start) = 'Tuesday', 1, 0)) AS Tuesday, ";
       sqlCmd = sqlCmd+ " SUM(IF(DAYNAME(earliest_start) = 'Wednesday', 1, 0)) AS Wednesday, ";
       sqlCmd = sqlCmd+ " SUM(IF(DAYNAME(earliest_start) = 'Thursday', 1, 0)) AS Thursday, ";
       sqlCmd = sqlCmd+ " SUM(IF(DAYNAME(earliest_start) = 'Friday', 1, 0)) AS Friday, ";
       sqlCmd = sqlCmd+ " SUM(IF(DAYNAME(earliest_start) = 'Saturday', 1, 0)) AS Saturday,";
       sqlCmd = sqlCmd+ " (UNIX_TIMESTAMP(latest_stop)-UNIX_TIMESTAMP(earliest_start))/3600  AS Duration";
       sqlCmd = sqlCmd+ " from wfm_tmp_schedule WHERE "; 
       sqlCmd = sqlCmd+ " assigned='1' ";
       // As in ScheduleStJohn, the upper bound applies to latest_stop, and only the group id is
       // bound.
       sqlCmd = sqlCmd+ " AND earliest_start >='"+startDate+"' AND latest_stop <='"+endDate+"' and agent_group_dbid=? group by shift order by Duration,shift";
   	 
         conn = m_ds.getConnection();
   	   	
   	    // A null connection is only reported; the next call then throws and the method returns
   	    // "exception".
   	    if (conn==null){
   	   	 System.out.println("buildAssignedScheduleForPeriod: conn null");
   	    }
   	    stat = conn.prepareStatement(sqlCmd);
   	    stat.setString(1, agentGroupDbid);

   	    rs = stat.executeQuery();

   	    if ( ( stat != null ) && ( DEBUG_EXT == true ) ) {
   	        System.out.println("buildAssignedScheduleForPeriod: Stat non null");
   	    }

   	    if ( ( rs == null ) && ( DEBUG_EXT == true ) ) {
   	        System.out.println("buildAssignedScheduleForPeriod: result is  NULL ");
   	    }


         while( rs.next() ) {
        	 shift = new ScheduleInfo();
        	 shift.dbid=rs.getString("dbid")	;
             shift.shift=rs.getString("Shift")	;
             shift.sunday=rs.getLong("Sunday");
             shift.monday=rs.getLong("Monday");
             shift.tuesday=rs.getLong("Tuesday");
             shift.wednesday=rs.getLong("Wednesday");
             shift.thursday=rs.getLong("Thursday");
             shift.friday=rs.getLong("Friday");
             shift.saturday=rs.getLong("Saturday");
             shift.sunday=rs.getLong("Sunday");
             shift.duration=rs.getDouble("Duration");
            m_vAllAssignedShifts.add(shift);
               
         }

         rs.close();
         rs = null;
         stat.close();
         stat = null;

         conn.close();
         conn = null;

     } catch (SQLException ee) {
         System.out.println("[ScheduleReport] An error occurred : [" + ee.getMessage() + "]");
         sret = "sqlException";
     } catch (Exception ee) {
         System.out.println("[ScheduleReport] An error occurred : [" + ee.getMessage() + "]");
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
