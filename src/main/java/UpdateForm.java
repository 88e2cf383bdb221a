/*
 * Shows a form for adding or replacing the lesson at one hour of one weekday. Save reads the four
 * inputs, checks that they are all filled in and hands them to its own Storage. A successful save
 * releases this form, clears the MIDlet's reference to it and shows an alert before the weekday
 * list. Back discards the form the same way and returns to the main menu.
 */
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

public class UpdateForm extends Form implements CommandListener{
	TextField timeField;
	TextField lessonField;
	TextField locationField;
	/**
	 * Each form owns a Storage that destroy() releases.
	 */
	Storage st=new Storage();
	Timetable midlet;
	boolean ack;
	Alert alert;
	String lesson;
	String location;
	String timeText;
	int day;
	int time;
	Command backCmd;
	Command saveCmd;
	ChoiceGroup dayChoice;
	public UpdateForm(Timetable midlet)
	{
		super("Update Timetable");
		this.midlet = midlet;
		timeField = new TextField("Time(24 Hour Format): ", "", 2, TextField.NUMERIC);
		backCmd = new Command("Back", Command.EXIT, 1);
		saveCmd = new Command("Save", Command.OK, 2);
		// Lesson text is limited to 20 characters and location to 35.
		lessonField = new TextField("Lesson: ", "", 20, TextField.ANY);
		locationField = new TextField("Location: ", "", 35, TextField.ANY);
		dayChoice = new ChoiceGroup("Day", Choice.EXCLUSIVE);
		dayChoice.append("Monday",null);
		dayChoice.append("Tuesday",null);
		dayChoice.append("Wednesday",null);
		dayChoice.append("Thursday",null);
		dayChoice.append("Friday",null);
		append(timeField);
		append(lessonField);
		append(locationField);
		append(dayChoice);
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
			
			// time is reset before parsing, so an empty or unparseable hour stays 0 and fails the
			// check below. As a result, hour 0 cannot be saved.
			time = 0;
			timeText = timeField.getString();
			try
			{
				time = Integer.parseInt(timeText);
			}
			catch(Exception e)
			{
				
			}
			lesson = lessonField.getString();
			location = locationField.getString();
			// day is 0 only when getSelectedIndex returns -1, which the check below rejects.
			day = dayChoice.getSelectedIndex()+1;
			if((time!=0)&&(!lesson.equals(""))&&(!location.equals(""))&&(day>=1))
			{
				// enterValue removes any record for the same hour first, so this replaces an
				// existing lesson.
				ack = st.enterValue(time, lesson, location, day);
				if(ack)
				{
					destroy();
					midlet.update = null;
					System.gc();
					alert = new Alert("Timetable Updated", "Timetable updated successfully", null, AlertType.CONFIRMATION);
					midlet.display.setCurrent(alert, midlet.menu);	
				}
				else
				{
					// The failure branch also releases the form and returns to the weekday list,
					// so the user has to reopen it to try again.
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
				// Stays on this form with its fields intact so the user can complete them.
				midlet.display.setCurrent(alert, this);
			}
		}
	}
   public void destroy()
   {
	   timeField = null;
	   lessonField = null;
	   locationField = null;
	   if(st != null)
	   {
		   st.destroy();
		   st = null;
	   }
	   alert = null;
	   lesson = null;
	   location = null;
	   timeText = null;
	   backCmd = null;
	   saveCmd = null;
	   dayChoice = null;
   }
}
