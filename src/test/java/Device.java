import java.lang.reflect.Method;
import java.util.TreeSet;
import java.util.Vector;
import java.util.function.BooleanSupplier;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Test helper: starts the Timetable MIDlet in MicroEmulator's headless device (records in
 * memory, one device for each test class's JVM) and waits for the screens it puts up.
 */
class Device {
	static Timetable midlet;

	static Timetable start() {
		if (midlet == null) {
			Headless.main(new String[] {"--appclassloader", "system", "Timetable"});
			midlet = (Timetable) MIDletBridge.getCurrentMIDlet();
			waitFor(midlet.mainMenu);
		}
		return midlet;
	}

	static void waitUntil(String what, BooleanSupplier done) {
		long end = System.currentTimeMillis() + 5000;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting for " + what);
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	static Displayable current() {
		return midlet.display.getCurrent();
	}

	static Displayable waitFor(Displayable screen) {
		waitUntil("screen " + screen.getTitle(), () -> current() == screen);
		return screen;
	}

	/** Waits for the alert with this title and presses its Done command, as a user would. */
	static Alert dismiss(String title) throws Exception {
		waitUntil("alert " + title, () -> current() != null && title.equals(current().getTitle()));
		Alert alert = (Alert) current();
		Method listener = Displayable.class.getDeclaredMethod("getCommandListener");
		listener.setAccessible(true);
		((CommandListener) listener.invoke(alert)).commandAction(Alert.DISMISS_COMMAND, alert);
		return alert;
	}

	/** Picks an entry of one of the MIDlet's lists and fires its Select command. */
	static void select(List list, int index) {
		list.setSelectedIndex(index, true);
		midlet.commandAction(midlet.selectCmd, list);
	}

	/** The sorted labels of a screen's commands, from MicroEmulator's package-private list. */
	static String commands(Displayable screen) throws Exception {
		Method m = Displayable.class.getDeclaredMethod("getCommands");
		m.setAccessible(true);
		TreeSet<String> labels = new TreeSet<String>();
		for (Object c : (Vector<?>) m.invoke(screen)) {
			labels.add(((Command) c).getLabel());
		}
		return labels.toString();
	}

	/** Main menu, View Timetable By Time, then the day and hour: the text of the hour's screen. */
	static String viewByTime(int day, int hour) {
		select(midlet.mainMenu, 0);
		waitFor(midlet.menu);
		select(midlet.menu, day - 1);
		waitFor(midlet.timeSlots);
		select(midlet.timeSlots, hour - 8);
		ShowTimetableByTime shown = (ShowTimetableByTime) waitFor(midlet.showTime);
		return shown.show.getText();
	}
}
