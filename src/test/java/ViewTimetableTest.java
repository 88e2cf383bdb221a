/*
 * Exercises the listing view and the by-time view of a day. The listing pages through hours 8 to
 * 19 with Scroll Down and Scroll Up: 8 to 12, 13 to 17, then 18 and 19. The by-time view shows one
 * hour. Both read records laid out as hour, lesson and location, each followed by a backquote. The
 * last test checks that getRecord returns an empty string both for a missing hour and after the
 * day's store is deleted.
 */
import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Command;
import javax.microedition.rms.RecordStore;
import org.junit.Test;

/** The two views of a day, and the record rules they rest on. */
public class ViewTimetableTest {
	/** Clears the listing, fires one of its commands and waits for the page it writes. */
	static String page(showTimetable listing, Command c) {
		// The text is cleared so that waitUntil can tell when the command's thread has written the
		// new page, since the previous page is still non-null.
		listing.show.setText(null);
		listing.commandAction(c, listing);
		Device.waitUntil("the listing", () -> listing.show.getText() != null);
		return listing.show.getText();
	}

	@Test
	public void listingPagesThroughTheDay() throws Exception {
		Timetable midlet = Device.start();
		Storage st = new Storage();
		st.enterValue(9, "Maths", "R1", 3);
		st.enterValue(13, "Art", "R2", 3);
		st.enterValue(19, "Music", "R3", 3);

		Device.select(midlet.mainMenu, 1);
		Device.waitFor(midlet.menu);
		// Index 2 is Wednesday, the day the three records were stored under.
		Device.select(midlet.menu, 2);
		showTimetable listing = (showTimetable) Device.waitFor(midlet.form);
		String first = "Wednesday\n8:00 No Lesson!!\n9:00\nMaths\n\n10:00 No Lesson!!\n11:00 No Lesson!!\n12:00 No Lesson!!\n";
		assertEquals(first, listing.show.getText());
		// The first page has no Scroll Up.
		assertEquals("[Scroll Down, Timetable]", Device.commands(listing));

		String second = "Wednesday\n13:00\nArt\n\n14:00 No Lesson!!\n15:00 No Lesson!!\n16:00 No Lesson!!\n17:00 No Lesson!!\n";
		assertEquals(second, page(listing, listing.nextCmd));
		// The last page holds only hours 18 and 19, and Scroll Down goes away.
		assertEquals("Wednesday\n18:00 No Lesson!!\n19:00\nMusic\n\n", page(listing, listing.nextCmd));
		assertEquals("[Scroll Up, Timetable]", Device.commands(listing));
		// Scroll Up goes back one page at a time, and Scroll Down comes back with it
		assertEquals(second, page(listing, listing.backCmd));
		// On a middle page both scroll commands are offered.
		assertEquals("[Scroll Down, Scroll Up, Timetable]", Device.commands(listing));
		assertEquals(first, page(listing, listing.backCmd));
		assertEquals("[Scroll Down, Timetable]", Device.commands(listing));

		listing.commandAction(listing.menuCmd, listing);
		Device.waitFor(midlet.menu);
	}

	@Test
	public void byTimeShowsTheHourOfTheDay() {
		Timetable midlet = Device.start();
		new Storage().enterValue(14, "Chemistry", "Lab 1", 2);
		assertEquals("\nTuesday\n14:00\nChemistry\n\n", Device.viewByTime(2, 14));
		ShowTimetableByTime shown = (ShowTimetableByTime) midlet.showTime;
		assertEquals("14:00", shown.getTitle());
		shown.commandAction(shown.menuCmd, shown);
		Device.waitFor(midlet.timeSlots);

		// viewByTime maps an hour to index hour minus 8, so index 7 is 15:00.
		Device.select(midlet.timeSlots, 7);
		shown = (ShowTimetableByTime) Device.waitFor(midlet.showTime);
		// An hour with no record shows "No Lesson!!" on the hour's line and has no lesson line.
		assertEquals("\nTuesday\n15:00 No Lesson!!\n", shown.show.getText());
		shown.commandAction(shown.mainMenuCmd, shown);
		Device.waitFor(midlet.mainMenu);
	}

	@Test
	public void bothViewsReadTheRecordLayout() {
		Timetable midlet = Device.start();
		Storage st = new Storage();
		st.enterValue(10, "Lecture\nPart two", "Room 4", 1);
		String record = st.getRecord(1, 10);
		// The newline in the lesson is stored as it is, and the record ends with a backquote.
		assertEquals("10`Lecture\nPart two`Room 4`", record);

		showTimetable listing = new showTimetable(1, midlet);
		listing.format(record);
		// format puts the lesson under the hour and keeps the location apart in classroom.
		assertEquals("10:00\nLecture\nPart two\n\n", listing.formated);
		assertEquals("Room 4", listing.classroom);

		ShowTimetableByTime shown = new ShowTimetableByTime(1, midlet, 10);
		assertEquals("\nMonday\n10:00\nLecture\nPart two\n\n", shown.show.getText());
	}

	@Test
	public void getRecordIsEmptyForNoRecordOrNoStore() throws Exception {
		Device.start();
		Storage st = new Storage();
		assertEquals("", st.getRecord(4, 18));
		// With Friday's store gone, getRecord still returns an empty string rather than failing.
		RecordStore.deleteRecordStore("Friday");
		assertEquals("", st.getRecord(5, 9));
	}
}
