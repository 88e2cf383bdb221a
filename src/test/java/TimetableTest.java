/*
 * Checks the MIDlet's start-up state: the main menu title, its five entries in order and its two
 * commands. It also checks that building the first Storage creates one record store for each
 * weekday. A second test pauses and resumes the MIDlet, as MicroEmulator does, and checks that the
 * main menu still leads to the day menu and back.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import javax.microedition.rms.RecordStore;
import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

/** The start: MicroEmulator runs the MIDlet, which shows its main menu. */
public class TimetableTest {
	@Test
	public void startShowsMainMenuAndFirstStorageCreatesDayStores() throws Exception {
		Timetable midlet = Device.start();
		assertEquals("Timetable", Device.current().getTitle());
		String[] entries = new String[midlet.mainMenu.size()];
		for (int i = 0; i < entries.length; i++) {
			entries[i] = midlet.mainMenu.getString(i);
		}
		assertArrayEquals(new String[] {"View Timetable By Time", "View Timetable By Listing",
				"Update Timetable", "Delete Timeslot", "Enter Preset Timetable"}, entries);
		assertEquals("[Exit, Select]", Device.commands(midlet.mainMenu));

		// No store exists until a Storage is built, and listRecordStores returns null when there
		// is none.
		assertNull(RecordStore.listRecordStores());
		new Storage();
		String[] stores = RecordStore.listRecordStores();
		Arrays.sort(stores);
		assertArrayEquals(new String[] {"Friday", "Monday", "Thursday", "Tuesday", "Wednesday"}, stores);
	}

	@Test
	public void resumeAfterPauseShowsAWorkingMainMenu() throws Exception {
		Timetable midlet = Device.start();
		// as MicroEmulator does when its window is minimised and restored
		MIDletAccess access = MIDletBridge.getMIDletAccess(midlet);
		access.pauseApp();
		access.startApp();
		// After startApp the main menu must be current again before the test selects from it.
		Device.waitFor(midlet.mainMenu);
		Device.select(midlet.mainMenu, 1);
		Device.waitFor(midlet.menu);
		// Back on the day menu returns to the main menu.
		midlet.commandAction(midlet.backCmd, midlet.menu);
		Device.waitFor(midlet.mainMenu);
	}
}
