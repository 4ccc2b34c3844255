/*
 * Holds one team record as four string fields, packs it into a '^'-separated line after filling
 * blank fields with "NULL", and orders teams by name ignoring case.
 */
package Manager.wfm_schedule;

public class team implements Comparable
{
  public String m_dbid;
  public String m_team_name;
  public String m_team_leader;
  public String m_tenant_dbid;

  // Replaces empty fields with the literal "NULL"
  public void setToNULL()
  {
    if (m_dbid == null || m_dbid.length() == 0)
    {
      m_dbid = "NULL";
    }
    if (m_team_name == null || m_team_name.length() == 0)
    {
      m_team_name = "NULL";
    }
    if (m_team_leader == null || m_team_leader.length() == 0)
    {
      m_team_leader = "NULL";
    }
    if (m_tenant_dbid == null || m_tenant_dbid.length() == 0)
    {
      m_tenant_dbid = "NULL";
    }
  }

  // Joins the fields with '^' as separator
  public String pack()
  {
    String sRet = "";
    // Fields are overwritten in place, so blanks stay "NULL" after packing; for example, an empty
    // leader gives "7^Ops^NULL^1".
    setToNULL();
    sRet += m_dbid + "^";
    sRet += m_team_name + "^";
    sRet += m_team_leader + "^";
    sRet += m_tenant_dbid;
    return sRet;
  }

  @Override
  public int compareTo(Object o)
  {
    // The cast sits outside the try, so a non-team argument throws ClassCastException to the
    // caller.
    team p2 = (team)o;
    try
    {
      return this.m_team_name.toLowerCase().compareTo(p2.m_team_name.toLowerCase());
    }
    catch (Exception ee)
    {
      // unnamed teams compare as equal
    }
    return 0;
  }
}
