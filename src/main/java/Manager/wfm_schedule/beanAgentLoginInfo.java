/*
 * Carries one agent's login summary for a group: ids, names, first-login and last-logout text,
 * total login time and an attached ScheduleInfo. Instances sort by agent id, and the total login
 * time is shown as HH:MM:SS by reading it as seconds.
 */
package Manager.wfm_schedule;

public class beanAgentLoginInfo implements Comparable {
    /**
     * Every string starts empty and shifts starts as a fresh ScheduleInfo, so the N/A getters see
     * null only if a caller assigns it.
     */
    public beanAgentLoginInfo(){
      agt_id="";
      agt_login_id="";
      grp_id="";
      grp_name="";
      firstLoginTime="";
      lastLogoutTime="";
      first_name="";
      last_name="";
      time="";
      totalLoginTime = 0;
      shifts = new ScheduleInfo();
    }
    public String agt_id;
    public String agt_login_id;
    public String grp_id;
    public String grp_name;
    public String firstLoginTime;
    public String lastLogoutTime;    
    public String first_name;
    public String last_name;
    /**
     * Seconds, as buildReadableTime reads it; for example, 45 becomes "00:00:45".
     */
    public long totalLoginTime;
    public String time;
    public ScheduleInfo shifts;
    
    /**
     * Case-sensitive comparison of agt_id; a null id on either side is caught, and the pair
     * compares equal.
     */
    public int compareTo(Object o) {
      beanAgentLoginInfo p2 = (beanAgentLoginInfo) o;
      try {
          return (agt_id).compareTo((p2.agt_id));
      } catch (Exception ee) {
      }
      return 0;
   }    
   public String getTotalLoginTime() {
      return buildReadableTime(totalLoginTime);
   } 
   public String getFirstLoginTime() {
     if( firstLoginTime == null) return "N/A";
     return firstLoginTime;
   }    
   public String getLastLogoutTime() {
     if( lastLogoutTime == null) return "N/A";
     return lastLogoutTime;
   }
   /**
    * Same conversion as ScheduleInfo.buildReadableTime: 3725 gives "01:02:05", and any negative
    * input gives "00:00:00".
    */
   public String buildReadableTime(long lTime) {
     String sRet = ""; //Should look like xx:xx:xx
     long lHour = 0;
     long lMin = 0;
     long lSeconds = 0;

     if (lTime < 0) { 
          sRet = "00:00:00";
          return sRet;
     }
     //Compute hours
     lHour = lTime/3600;
     if (lHour < 10 & lHour > 0) {
        sRet += "0";
        sRet += Long.toString(lHour); 
     }
     else if (lHour >= 10 & lHour > 0) {
        sRet += Long.toString(lHour);  
     } 
     if (lHour == 0) {
        sRet += "00";         
     }
     sRet += ":";
     //Compute minutes
     lMin = (lTime - (lHour * 3600))/60;   
     if (lMin < 10 & lMin > 0) {
        sRet += "0";
        sRet += Long.toString(lMin); 
     }
     else if (lMin >= 10 & lMin > 0) {
        sRet += Long.toString(lMin);
     }
     if (lMin == 0) {
        sRet += "00";         
     }  
     sRet += ":";
     //Compute seconds
     lSeconds = ((lTime - (lMin * 60))) % 3600;
     if (lSeconds < 10 ) {
        sRet += "0";
        sRet += Long.toString(lSeconds);
     } else {
        sRet += Long.toString(lSeconds);
     } 
     return sRet;
  }   
}
