/*
 * Holds one week of schedule data for a shift: a number, a text value and a status string for each
 * day from Monday to Sunday, plus shift name, id, totals and detail text. The report queries in
 * this package fill the numeric day fields with head counts or hour sums, one instance per query.
 * Instances sort by shift name ignoring case, and totalHours is shown as HH:MM:SS by reading it as
 * seconds.
 */
package Manager.wfm_schedule;

public class ScheduleInfo implements Comparable {

    /**
     * Default 0.0; a day with no rows from a query keeps this value.
     */
    public double monday, tuesday, wednesday, thursday, friday, saturday, sunday;
    public String mon = "", tues = "", wednes = "", thurs = "", fri = "", satur = "", sun = "";
    public String monstat = "0", tuesstat = "0", wednesstat = "0", thursstat = "0", fristat = "0", saturstat = "0", sunstat = "0";
    public long totalHours = 0;
    public String shift = "", dbid = "";
    public double duration = 0;
    public String lastDayOff = "";
    public String details = "";
    /**
     * Seven entries, each set to an empty string by the no-argument constructor.
     */
    public String[] detailsPerDay;

    public ScheduleInfo() {
        detailsPerDay = new String[7];
        for (int i = 0; i < 7; i++) {
            detailsPerDay[i] = "";
        }
    }

    /**
     * Strings are shared because they are immutable, but the detail array is cloned, so editing a
     * copy's day details leaves the source unchanged.
     */
    public ScheduleInfo(ScheduleInfo s) {
        dbid = s.dbid;
        mon = s.mon;
        tues = s.tues;
        wednes = s.wednes;
        thurs = s.thurs;
        fri = s.fri;
        satur = s.satur;
        sun = s.sun;
        monday = s.monday;
        tuesday = s.tuesday;
        wednesday = s.wednesday;
        thursday = s.thursday;
        friday = s.friday;
        saturday = s.saturday;
        sunday = s.sunday;
        monstat = s.monstat;
        tuesstat = s.tuesstat;
        wednesstat = s.wednesstat;
        thursstat = s.thursstat;
        fristat = s.fristat;
        saturstat = s.saturstat;
        sunstat = s.sunstat;
        totalHours = s.totalHours;
        shift = s.shift;
        duration = s.duration;
        lastDayOff = s.lastDayOff;
        details = s.details;
        detailsPerDay = s.detailsPerDay.clone();
    }

    /**
     * A null shift on either side throws inside the try, and the pair then compares equal; a
     * non-ScheduleInfo argument fails the cast before the try.
     */
    public int compareTo(Object o) {
        ScheduleInfo p2 = (ScheduleInfo) o;
        try {
            return (shift.toLowerCase()).compareTo((p2.shift).toLowerCase());
        } catch (Exception ee) {
        }
        return 0;
    }

    public String getTotal() {
        return buildReadableTime(totalHours);
    }

    /**
     * Pads each part to two digits, and hours of 100 or more print in full. Example: 3725 gives
     * hours 1, minutes (3725-3600)/60 = 2 and seconds 5, so "01:02:05".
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
        lHour = lTime / 3600;
        if (lHour < 10 & lHour > 0) {
            sRet += "0";
            sRet += Long.toString(lHour);
        } else if (lHour >= 10 & lHour > 0) {
            sRet += Long.toString(lHour);
        }
        if (lHour == 0) {
            sRet += "00";
        }
        sRet += ":";
        //Compute minutes
        lMin = (lTime - (lHour * 3600)) / 60;
        if (lMin < 10 & lMin > 0) {
            sRet += "0";
            sRet += Long.toString(lMin);
        } else if (lMin >= 10 & lMin > 0) {
            sRet += Long.toString(lMin);
        }
        if (lMin == 0) {
            sRet += "00";
        }
        sRet += ":";
        //Compute seconds
        lSeconds = ((lTime - (lMin * 60))) % 3600;
        if (lSeconds < 10) {
            sRet += "0";
            sRet += Long.toString(lSeconds);
        } else {
            sRet += Long.toString(lSeconds);
        }
        return sRet;
    }
}
