/*
 * Shows the stored lesson for one weekday and one hour on its own screen. The constructor reads
 * the record from Storage and splits it on backquote separators in format(). It builds the text
 * and makes itself the current screen, so creating the object is enough to show it. Its two
 * commands release the storage and return to either the hour list or the main menu.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

public class ShowTimetableByTime extends Form implements CommandListener{
	int status;
	int timeCount;
	int lessonCount;
	int classroomCount;
	String subValue = " ";
	Command mainMenuCmd=new Command("Main", Command.OK, 2);	
	char [] timeArray;
	char [] lessonArray;
	char [] classroomArray;
	String formated;
	String time;
	String lesson;
	String classroom;
	Storage st;
	StringItem show;
	int day;
	int hour;
	Timetable midlet;
	Command menuCmd=new Command("Timetable", Command.OK, 1);
	public ShowTimetableByTime(int day, Timetable midlet, int hour)
	{
		// The title is just the hour, so hour 9 gives "9:00".
		super(hour+":00");
		
		show = new StringItem(null, "");
		addCommand(menuCmd);
		addCommand(mainMenuCmd);
		setCommandListener(this);
		this.midlet = midlet;
		this.day = day;
		this.hour = hour;
		time = "";
		st = new Storage();
		// getRecord returns "" when no record for that day starts with this hour, or when the
		// store cannot be read.
		subValue = st.getRecord(day, hour);
		if(!subValue.equals(""))
		{
			format(subValue);//record format: time`lesson`location`
			show.setText("\n" + convert(day) + "\n" + formated + "\n");
		}
		else if(subValue.equals(""))
		{
			show.setText("\n" + convert(day) + "\n" + this.hour + ":00 No Lesson!!\n");
		}
		append(show);
		midlet.display.setCurrent(this);
	}
	/**
	 * Walks the record one character at a time. status picks the field, where 0 is the hour, 1 the
	 * lesson and 2 the location, and each backquote moves to the next field. For "9`Lab`T1`" this
	 * gives hour "9", lesson "Lab" and location "T1". The loop stops after the third separator.
	 * The buffers hold 2, 200 and 50 characters.
	 */
	public void format(String record)
	{
		status = 0;
		lessonCount  = 0;
		classroomCount = 0;
		timeArray = new char[2];
		lessonArray = new char[200];
		classroomArray = new char[50];
		for(int i=0; i<record.length(); i++)
		{
			char value = record.charAt(i);
			String check = value + "";
			if(!check.equals("`"))//skip field separators
			{
				
				
				switch(status)
				{
					case 0: 
						timeArray[timeCount] = value;
						timeCount+=1;
						break;
					case 1:
						lessonArray[lessonCount] = value;
						lessonCount+=1;
						break;
					case 2:
						classroomArray[classroomCount] = value;
						classroomCount+=1;
						break;
				}
			}
				
			if(check.equals("`"))
			{
				status+=1;
			}
			if(status > 2)
			{
				break;
			}
				
		}
		time = new String(timeArray);
		time = time.trim();
		lesson = new String(lessonArray);
		lesson = lesson.trim();
		// Only the hour and lesson are shown. The location collected in classroomArray is left
		// out.
		formated = time + ":00\n" + lesson + "\n";
	}
	/**
	 * Maps 1 to 5 to Monday to Friday, the same mapping Storage uses. Any other value gives "".
	 */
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
	public void commandAction(Command c, Displayable d)
	{
		
		if(c == menuCmd)
		{
			destroy();
			midlet.form = null;
			System.gc();
			midlet.display.setCurrent(midlet.timeSlots);
		}
		if(c == mainMenuCmd)
		{
			destroy();
			midlet.form = null;
			System.gc();
			midlet.display.setCurrent(midlet.mainMenu);
		}
	}
	public void destroy()
	{
		if(st!=null)
		{
			st.destroy();
			st = null;
		}
		
		show = null;
		menuCmd = null;
		timeArray = null;
		lessonArray = null;
		classroomArray = null;
		formated = null;
		time = null;
		lesson = null;
		classroom = null;
		subValue = null;
	}
}
