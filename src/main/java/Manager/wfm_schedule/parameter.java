/*
 * Holds one parameter's id, name, value and type as strings; instances sort by name ignoring case,
 * and a null name compares equal.
 */
package Manager.wfm_schedule;

public class parameter implements Comparable{
		public String m_dbid;
		public String m_param_name;
		public String m_param_value;
		public String m_param_type;

	
	public int compareTo(Object o){
		parameter p2 = (parameter)o;
		try
		{
			return(m_param_name.toLowerCase()).compareTo((p2.m_param_name.toLowerCase()));
		}
		catch(Exception ee)
		{
		}
		return 0;
	}

}
