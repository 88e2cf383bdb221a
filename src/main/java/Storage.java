/*
 * Keeps the timetable in five record stores named Monday to Friday. Each store holds one record
 * per hour, laid out as the text "hour`lesson`location`". Each public method opens the store for
 * the requested day, works on it and closes it again. The fields rs, re, data and value are
 * scratch state shared by those methods, so a single Storage instance should not be used from two
 * threads at once. Failures are swallowed and reported as false, "" or -1 rather than thrown.
 */
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

public class Storage {
	RecordStore rs;
	byte [] data = null;
	String dayText;
	String value = "";
	int id;
	String timeText;
	RecordEnumeration re;
	public Storage()
	{
		// Runs on every construction, so the weekday stores are created the first time the app
		// runs.
		check();
	}
	public void createStructure()
	{
		try
		{
			// Opening with createIfNecessary true creates an empty store. It is closed at once
			// because later methods reopen it as needed.
			rs = RecordStore.openRecordStore("Monday", true);
			rs.closeRecordStore();
			rs = null;
		}
		catch(Exception e)
		{
			
		}
		try
		{
			rs = RecordStore.openRecordStore("Tuesday", true); 
			rs.closeRecordStore();
			rs = null;
		}
		catch(Exception e)
		{
			
		}
		try
		{
			rs = RecordStore.openRecordStore("Wednesday", true); 
			rs.closeRecordStore();
			rs = null;
		}
		catch(Exception e)
		{
			
		}
		try
		{
			rs = RecordStore.openRecordStore("Thursday", true); 
			rs.closeRecordStore();
		}
		catch(Exception e)
		{
			
		}
		try
		{
			rs = RecordStore.openRecordStore("Friday", true); 
			rs.closeRecordStore();
			rs = null;
		}
		catch(Exception e)
		{
			
		}
	}
	public void check()
	{
		// listRecordStores returns null when this MIDlet suite owns no stores at all, so creation
		// happens only on first use.
		if(RecordStore.listRecordStores() == null)
		{
			createStructure();
		}
	}
	/**
	 * Deletes any record already stored for this hour before adding, so a day keeps at most one
	 * record per hour. For example, enterValue(9, "X", "Y", 2) writes "9`X`Y`" into Tuesday. It
	 * returns false if encoding or writing fails.
	 */
	public boolean enterValue(int time, String lesson, String location, int day)
	{
		deleteRecord(day, time);
		dayText = convert(day);
		// record layout: time`lesson`location`
		String values = time + "`" + lesson + "`" + location + "`";
		byte[] byteArray = null;
		try
		{
			
			byteArray = values.getBytes();
		}
		catch(Exception e)
		{
			return false;
		}
		try
		{
			
			rs = RecordStore.openRecordStore(convert(day), true);
			
			rs.addRecord(byteArray, 0, byteArray.length);
			rs.closeRecordStore();
			rs = null;
			return true;
		}
		catch(Exception e)
		{
			// A failed write, for example a full store, still closes the store it opened.
			try
			{
				rs.closeRecordStore();
				rs = null;
			}
			catch(Exception e2)
			{
			}
			return false;
		}
	}
    /**
     * Returns the first record whose text starts with the hour digits, or "" if none matches. It
     * also returns "" if the store could not be opened, because rs stays null and the enumeration
     * call throws into the catch below.
     */
    public String getRecord(int day, int time)
    {
    	data = null;
    	dayText = convert(day);
    	rs = null;
    	try
    	{
    		rs = RecordStore.openRecordStore(dayText, false);
    	}
    	catch(Exception e)
    	{
    		
    	}
    	value = "";
    	timeText = "" + time;
    	try
    	{
    		re = rs.enumerateRecords(null, null, false);
    		while(re.hasNextElement())
    		{
    			data =  re.nextRecord();
    			try
    			{
    				if(data != null)
    				{
    					value = new String(data);
    				}
    			}
    			catch(Exception e)
    			{
    				
    			}
    			if(data != null)
    			{
    				
    				if(value.startsWith(timeText,0))
    				{
    					try
    					{
    						rs.closeRecordStore();
    						rs = null;
    						re.destroy();
    						re = null;
    					}
    					catch(Exception e)
    					{
    						
    					}
    				
    					return value;
    				}
    				
    			}
    		}
    	}
    	catch(Exception e)
    	{
    		
    	}
    		// Reached when nothing matched or something failed. The store is closed here, and the
    		// close is ignored if rs is null.
    		try
    		{
    			rs.closeRecordStore();
    			rs = null;
    		}
    		catch(Exception e)
    		{
    			
    		}
    	return "";
    }
	public String convert(int day)
    {
    	String convert = "";
    	switch(day)
    	{
    		case 1:
    			convert = "Monday";
    			break;
    		case 2:
    			convert = "Tuesday";
    			break;
    		case 3:
    			convert = "Wednesday";
    			break;
    		case 4:
    			convert = "Thursday";
    			break;
    		case 5:
    			convert = "Friday";
    			break;
    	}
    	return convert;
    }
    /**
     * Always returns true, whether or not a record matched. A missing store makes the open throw,
     * which is caught, so nothing is deleted.
     */
    public boolean deleteRecord(int day, int time)
    {
    	dayText = convert(day);
    	data = null;
    	int number = 0;
    	try
    	{
    		rs = RecordStore.openRecordStore(convert(day), false);
    	    String value = "";
    	    // include the field separator so that e.g. hour 1 does not match hour 10
    	    String compare = "" + time + "`";
    	    // keepUpdated=false, so the loop walks the ids it started with while it deletes.
    	    re = rs.enumerateRecords(null, null, false);
    	    while(re.hasNextElement())
    	    {
    			try
    			{
    							
    				number = re.nextRecordId();
    			}
    			catch(Exception e)
    			{
    				
    			}
    			data =  rs.getRecord(number);
    			value = new String(data);
    			if(value.startsWith(compare,0))
    			{
    				try
    				{
    					rs.deleteRecord(number);
    				}
    				catch(Exception e)
    				{
    				}	
    			}
    	    }
    	}
    	catch(Exception e)
    	{
    		
    	}
    	try
    	{
    		rs.closeRecordStore();
			rs = null;
			re.destroy();
			re = null;  		
    	}
    	catch(Exception e)
    	{
    		
    	}
    	
			return true;
    }
    /**
     * Returns -1 when the store cannot be opened, for example when it does not exist, because the
     * open does not create it.
     */
    public int getNumRecords(int day)
    {
    	try
    	{
    		rs = RecordStore.openRecordStore(convert(day), false);
    		int count = rs.getNumRecords();
    		rs.closeRecordStore();
    		rs = null;
    		return count;
    	}
    	catch(Exception e)
    	{
    		return -1;
    	}
    }
    /**
     * Releases only the enumeration and cached strings. Each method has already closed the record
     * store itself.
     */
    public void destroy()
    {
    
		if(re != null)
		{
			re.destroy();
			re = null;
		}
		data = null;
		dayText = null;
		value = null;
		timeText = null;
		re = null;
    }
    /**
     * Clears days 1 to 5 in turn. Stores are opened without creating them, so an exception on one
     * day ends the loop and leaves the later days untouched.
     */
    public void deleteAll()
    {
    	try
    	{
			for(int i=1; i<6; i++)
			{
				rs = RecordStore.openRecordStore(convert(i), false);
				// keepUpdated=false, so the loop walks the ids it started with while it deletes.
				re = rs.enumerateRecords(null, null, false);
				while(re.hasNextElement())
				{
					try
					{
						if(rs != null)
						{
							id = re.nextRecordId();
							rs.deleteRecord(id);
						}
					}
					catch(Exception e)
					{
						
					}
				}
				// Each day's store is closed once it is empty; the close below is for a failure.
				re.destroy();
				re = null;
				rs.closeRecordStore();
				rs = null;
			}
    	}
		catch(Exception e)
		{

		}
		try
		{
			rs.closeRecordStore();
		}
		catch(Exception e)
		{
			
		}
    }
}
