/*
 * Opens Update Timetable from the main menu, fills in the form's hour, lesson, location and day,
 * and fires Save. It then checks the alert that appears and the stored records. openForm and save
 * are shared steps, and save's dayIndex counts from zero, so index 2 is Wednesday, day number 3 in
 * viewByTime.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Update Timetable adds or replaces one slot. */
public class UpdateTimetableTest {
	static UpdateForm openForm(Timetable midlet) {
		Device.select(midlet.mainMenu, 2);
		return (UpdateForm) Device.waitFor(midlet.update);
	}

	static void save(UpdateForm form, String hour, String lesson, String location, int dayIndex) {
		form.timeField.setString(hour);
		form.lessonField.setString(lesson);
		form.locationField.setString(location);
		form.dayChoice.setSelectedIndex(dayIndex, true);
		// This calls the form's own listener directly, as Device.select does for lists.
		form.commandAction(form.saveCmd, form);
	}

	@Test
	public void saveStoresSlotAndViewShowsIt() throws Exception {
		Timetable midlet = Device.start();
		save(openForm(midlet), "14", "Chemistry", "Lab 1", 2);
		// Once the success alert is dismissed, the MIDlet goes to the day menu, not the main menu.
		Device.dismiss("Timetable Updated");
		Device.waitFor(midlet.menu);
		// The by-time text shows the day, hour and lesson but not the location.
		assertEquals("\nWednesday\n14:00\nChemistry\n\n", Device.viewByTime(3, 14));
	}

	@Test
	public void saveOnTakenHourReplacesIt() throws Exception {
		Timetable midlet = Device.start();
		PresetTest.loadPreset(midlet);
		save(openForm(midlet), "9", "Physics", "Lab 2", 0);
		Device.dismiss("Timetable Updated");
		// Monday still holds the preset's 7 records, because the save replaced the taken hour 9
		// instead of adding a record.
		assertEquals(7, new Storage().getNumRecords(1));
		assertEquals("\nMonday\n9:00\nPhysics\n\n", Device.viewByTime(1, 9));
	}

	@Test
	public void missingFieldKeepsFormAndStoresNothing() throws Exception {
		Timetable midlet = Device.start();
		int before = new Storage().getNumRecords(4);
		UpdateForm form = openForm(midlet);
		// The empty location triggers Incomplete Entry, and the form keeps what was typed.
		save(form, "11", "Biology", "", 3);
		Device.dismiss("Incomplete Entry");
		Device.waitFor(form);
		assertEquals("11", form.timeField.getString());
		assertEquals("Biology", form.lessonField.getString());
		assertEquals(before, new Storage().getNumRecords(4));

		form.commandAction(form.backCmd, form);
		Device.waitFor(midlet.mainMenu);
	}
}
