/*
 * Loads the preset week, then drives the Delete Timeslot screen and checks that only the chosen
 * day's hour disappears while other hours and days keep their records. A second test goes straight
 * to Storage to check that hour 1 and hour 10 are told apart.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

/** Delete Timeslot removes one day's hour. */
public class DeleteTimeslotTest {
	@Test
	public void deletesExactlyTheChosenDayAndHour() throws Exception {
		Timetable midlet = Device.start();
		PresetTest.loadPreset(midlet);
		Storage st = new Storage();
		// These records are read before the delete so that later asserts can show they are
		// unchanged.
		String monday9 = st.getRecord(1, 9);
		String monday11 = st.getRecord(1, 11);
		String monday8 = st.getRecord(1, 8);
		String tuesday10 = st.getRecord(2, 10);

		Device.select(midlet.mainMenu, 3);
		Device.waitFor(midlet.deleteForm);
		// Index 0 is Monday, which is day number 1 in the Storage calls.
		midlet.dayChoice.setSelectedIndex(0, true);
		// an empty hour deletes nothing and keeps the form
		midlet.commandAction(midlet.deleteCmd, midlet.deleteForm);
		assertNull(midlet.alert);
		// After the preset, Monday holds 7 records, so the empty-hour delete left the count
		// unchanged.
		assertEquals(7, st.getNumRecords(1));
		assertSame(midlet.deleteForm, Device.current());

		midlet.timeField.setString("10");
		midlet.commandAction(midlet.deleteCmd, midlet.deleteForm);
		assertEquals("Record is deleted", Device.dismiss("Success").getString());
		Device.waitFor(midlet.mainMenu);
		assertEquals(6, st.getNumRecords(1));
		// getRecord gives an empty string for an hour with no record.
		assertEquals("", st.getRecord(1, 10));
		assertEquals(monday9, st.getRecord(1, 9));
		assertEquals(monday11, st.getRecord(1, 11));
		assertEquals(monday8, st.getRecord(1, 8));
		assertEquals(tuesday10, st.getRecord(2, 10));
		assertEquals(9, st.getNumRecords(2));
	}

	@Test
	public void hourOneAndHourTenStayApart() {
		Device.start();
		Storage st = new Storage();
		// Hour 10 is stored before hour 1, so the test shows that deleting hour 1 does not remove
		// the record that starts with "10".
		st.enterValue(10, "Ten", "R", 5);
		st.enterValue(1, "One", "R", 5);
		int before = st.getNumRecords(5);
		st.deleteRecord(5, 1);
		assertEquals(before - 1, st.getNumRecords(5));
		assertEquals("10`Ten`R`", st.getRecord(5, 10));
	}
}
