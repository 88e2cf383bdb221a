/*
 * Runs the timetable MIDlet and routes every command from its lists and delete form. The main menu
 * offers five actions. Both view actions first store showType and show the weekday list. The
 * weekday list then either starts the listing screen on a thread or moves on to the hour list. An
 * hour pick creates a ShowTimetableByTime for the day still selected in the weekday list. Updating
 * and entering the preset hand control to UpdateForm and EnterInfo, which return to the menus
 * themselves. Deleting is handled here with a small form built on demand.
 */
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

public class Timetable extends MIDlet implements CommandListener {
	Form loadingForm;
	UpdateForm update;
	showTimetable form;
	List menu;
	Storage st = null;
	EnterInfo enterInfo;
	Command selectCmd; 
	Command deleteCmd;
	List mainMenu;
	Display display;
	Command exitCmd;
	Command backCmd;
	Form deleteForm;
	TextField  timeField;
	ChoiceGroup dayChoice;
	Alert alert;
	/**
	 * Set by main menu items 0 and 1. It decides what selecting a weekday does next.
	 */
	int showType = 0;
	final int showByTime = 1;
	final int showAll = 2;
	List timeSlots;
	Form showTime;
	public Timetable()
	{
		display = Display.getDisplay(this);
		mainMenu = new List("Timetable", Choice.IMPLICIT);
		mainMenu.append("View Timetable By Time", null);
		mainMenu.append("View Timetable By Listing", null);
		mainMenu.append("Update Timetable", null);
		mainMenu.append("Delete Timeslot", null);
		mainMenu.append("Enter Preset Timetable", null);
		timeSlots = new List("Choose a TimeSlot", Choice.IMPLICIT);
		// The hour list covers 8:00 to 18:00 in 11 entries. Its index plus 8 is the hour.
		for(int i=8; i<19; i++)
		{
			timeSlots.append("   "+i+":00", null);
		}
		menu = new List("Read Timetable", Choice.IMPLICIT);
		menu.append("Monday", null);
		menu.append("Tuesday", null);
		menu.append("Wednesday", null);
		menu.append("Thursday", null);
		menu.append("Friday", null);
		
		selectCmd = new Command("Select", Command.OK, 1);
		// backCmd is shared by the weekday list, the hour list and the delete form. The handler
		// below checks which screen sent it.
		backCmd = new Command("Menu", Command.EXIT, 2);
		exitCmd = new Command("Exit", Command.EXIT, 1);
		
		menu.addCommand(backCmd);
		menu.addCommand(selectCmd);
		menu.setCommandListener(this);
		
		mainMenu.addCommand(exitCmd);
		mainMenu.addCommand(selectCmd);
		mainMenu.setCommandListener(this);
		
		timeSlots.addCommand(backCmd);
		timeSlots.addCommand(selectCmd);
		timeSlots.setCommandListener(this);
	}

	public void startApp() {
		
		display.setCurrent(mainMenu);
	}

	/**
	 * Releases nothing: startApp shows the main menu again on resume, and destroyApp releases the
	 * screens.
	 */
	public void pauseApp() {
	}

	public void destroyApp(boolean unconditional) {
		destroy();
	}
	public void commandAction(Command c, Displayable d)
	{
		if(c == selectCmd && (d == menu) && (menu.getSelectedIndex()<5))
		{
			if(showType == showAll)
			{
				// start and day are set before the thread starts. day is the list index plus 1, so
				// Monday is 1.
				form = new showTimetable(1, this);
				form.start = 8;
				form.day = menu.getSelectedIndex()+1;
				new Thread(form).start();
			}
			else if(showType == showByTime)
			{
				display.setCurrent(timeSlots);
			}
		}
		if(c == selectCmd && (d == timeSlots))
		{	
			System.out.println("sssa");
			// The day comes from the weekday list's selection, which is still held from the
			// previous screen. For example, Wednesday and the second hour entry give day 3 and
			// hour 9. The new form makes itself current.
			showTime = new ShowTimetableByTime(menu.getSelectedIndex()+1, this, timeSlots.getSelectedIndex()+8);
		}
		if(c == exitCmd)
		{
			destroyApp(true);
			notifyDestroyed();
		}
		if(c == backCmd && (d == menu))
		{
			display.setCurrent(mainMenu);
		}
		if(c == backCmd && (d == timeSlots))
		{
			display.setCurrent(menu);
		}
		if(c == backCmd && (d == deleteForm))
		{
			display.setCurrent(mainMenu);
		}
		if(c == selectCmd && (d == mainMenu))
		{
			if(mainMenu.getSelectedIndex() == 2) //update timetable
			{
				update = new UpdateForm(this);
				display.setCurrent(update);
			}
			if(mainMenu.getSelectedIndex() == 4) //enter preset timetable
			{
				// The loading form is shown before the thread starts. EnterInfo switches back to
				// the main menu when it finishes.
				enterInfo = new EnterInfo(this);
				loadingForm = new Form("Loading");
				display.setCurrent(loadingForm);
				enterInfo.start();
			}
			if(mainMenu.getSelectedIndex() == 0) //view timetable by time
			{
				showType = showByTime;
				display.setCurrent(menu);
			}
			if(mainMenu.getSelectedIndex() == 1) //view timetable by listing
			{
				showType = showAll;
				display.setCurrent(menu);
			}
			if(mainMenu.getSelectedIndex() == 3) //delete timeslot
			{
				deleteRecordForm();
			} 
		}
		// deleteCmd stays null until the delete form is first built. Because of that, this test
		// fails first and timeField is never read while it is still null.
		if(c == deleteCmd && !timeField.getString().equals(""))
		{
			// An empty hour is skipped above. A non-numeric one, such as "-", makes parseInt throw,
			// and an alert says so over the delete form.
			try
			{
				st = new Storage();
				// Hour text "9" with Tuesday selected removes Tuesday's 9:00 record. The success
				// alert appears even when no record matched, because deleteRecord does not report
				// that.
				st.deleteRecord(dayChoice.getSelectedIndex()+1, Integer.parseInt(timeField.getString()));
				st.destroy();
				st = null;
				alert = new Alert("Success", "Record is deleted", null, AlertType.CONFIRMATION);
				display.setCurrent(alert, mainMenu);
			}
			catch(Exception e)
			{
				alert = new Alert("Delete Failed", "Record is not deleted", null, AlertType.ERROR);
				display.setCurrent(alert, deleteForm);
			}
		}
	}
	/**
	 * Nulls screens and commands and releases the child forms and preset thread. It runs from
	 * destroyApp.
	 */
	public void destroy()
	{
		selectCmd = null;
		if(enterInfo != null)
		{
			enterInfo.destroy();
			enterInfo = null;
		}
		
		loadingForm = null;
		if(update != null)
		{
			update.destroy();
			update = null;
		}
		
		if(form != null)
		{
			form.destroy();
			form = null;
		}
		menu = null;
		mainMenu = null;
		display = null;
		exitCmd = null;
		backCmd = null;
		st = null;
		deleteForm = null;
		timeField = null;
		deleteCmd = null;
		dayChoice = null;
		alert = null;
	}
	/**
	 * Builds a new delete form each time it opens. The hour field accepts at most two numeric
	 * characters.
	 */
	public void deleteRecordForm()
	{
		dayChoice = new ChoiceGroup("Day", Choice.EXCLUSIVE);
		dayChoice.append("Monday", null);
		dayChoice.append("Tuesday", null);
		dayChoice.append("Wednesday", null);
		dayChoice.append("Thursday", null);
		dayChoice.append("Friday", null);
		
		deleteForm = new Form("Delete Record");
		timeField = new TextField("Delete Record at Time(24 Hour Format): ", "", 2, TextField.NUMERIC);
		deleteCmd = new Command("Delete", Command.OK,  1);
		deleteForm.addCommand(deleteCmd);
		deleteForm.addCommand(backCmd);
		deleteForm.setCommandListener(this);
		deleteForm.append(dayChoice);
		deleteForm.append(timeField);
		
		display.setCurrent(deleteForm);
	}
}
