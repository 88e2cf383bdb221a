import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

/**
 * Form for adding or replacing one slot, given hour, lesson, location and day.
 */
public class UpdateForm extends Form implements CommandListener{
	TextField tf1;
	TextField tf2;
	TextField tf3;
	Storage st=new Storage();
	Timetable midlet;
	boolean ack;
	Alert alert;
	String lesson;
	String location;
	String time2;
	int day;
	int time;
	Command backCmd;
	Command saveCmd;
	ChoiceGroup cg1;
	public UpdateForm(Timetable midlet)
	{
		super("Update Timetable");
		this.midlet = midlet;
		// Numeric field of at most two characters.
		tf1 = new TextField("Time(24 Hour Format): ", "", 2, TextField.NUMERIC);
		backCmd = new Command("Back", Command.EXIT, 1);
		saveCmd = new Command("Save", Command.OK, 2);
		tf2 = new TextField("Lesson: ", "", 20, TextField.ANY);
		tf3 = new TextField("Location: ", "", 35, TextField.ANY);
		cg1 = new ChoiceGroup("Day", Choice.EXCLUSIVE);
		cg1.append("Monday",null);
		cg1.append("Tuesday",null);
		cg1.append("Wednesday",null);
		cg1.append("Thursday",null);
		cg1.append("Friday",null);
		append(tf1);
		append(tf2);
		append(tf3);
		append(cg1);
		setCommandListener(this);
		addCommand(backCmd);
		addCommand(saveCmd);
	}
	public void commandAction(Command c, Displayable d)
	{
		if(c == backCmd)
		{
			destroy();
			midlet.update = null;
			System.gc();
			midlet.display.setCurrent(midlet.mainMenu);
		}
		else if(c == saveCmd)
		{
			
			time = 0;
			time2 = tf1.getString();
			// An empty or invalid hour leaves time at 0. The check below treats 0 as missing, so
			// hour 0 can never be saved.
			try
			{
				time = Integer.parseInt(time2);
			}
			catch(Exception e)
			{
				
			}
			lesson = tf2.getString();
			location = tf3.getString();
			// getSelectedIndex returns -1 when nothing is selected. That gives day 0, which the
			// check below rejects.
			day = cg1.getSelectedIndex()+1;
			if((time!=0)&&(!lesson.equals(""))&&(!location.equals(""))&&(day>=1))
			{
				// Any existing record for this day and hour is replaced.
				ack = st.enterValue(time, lesson, location, day);
				if(ack)
				{
					// The form is released on success and on failure, and the alert then returns
					// to the day list. An incomplete entry returns here with the fields kept.
					destroy();
					midlet.update = null;
					System.gc();
					alert = new Alert("Timetable Updated", "Timetable updated successfully", null, AlertType.CONFIRMATION);
					midlet.display.setCurrent(alert, midlet.menu);	
				}
				else
				{
					destroy();
					midlet.update = null;
					System.gc();
					alert = new Alert("Timetable Update Failed", "Unexpected Error occured during Timetable Update.\nPlease try again.", null, AlertType.CONFIRMATION);
					midlet.display.setCurrent(alert, midlet.menu);	
				}
			}
			else
			{
				alert = new Alert("Incomplete Entry", "Please fill in all fields.", null, AlertType.CONFIRMATION);
				midlet.display.setCurrent(alert, this);
			}
		}
	}
   /**
    * st is nulled after release, so a second call does not release the storage again.
    */
   public void destroy()
   {
	   tf1 = null;
	   tf2 = null;
	   tf3 = null;
	   if(st != null)
	   {
		   st.destroy();
		   st = null;
	   }
	   alert = null;
	   lesson = null;
	   location = null;
	   time2 = null;
	   backCmd = null;
	   saveCmd = null;
	   cg1 = null;
   }
}
