import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Enter Preset Timetable replaces the whole week with the preset one. */
public class PresetTest {
	/** Fires Enter Preset Timetable and waits for its thread to return to the main menu. */
	static void loadPreset(Timetable midlet) {
		Device.select(midlet.mainMenu, 4);
		Device.waitUntil("the preset to load", () -> midlet.enterInfo == null && Device.current() == midlet.mainMenu);
	}

	@Test
	public void presetRunTwiceReturnsToMenuAndLeavesOnlyPresetRecords() {
		Timetable midlet = Device.start();
		Storage st = new Storage();
		loadPreset(midlet);
		assertEquals(7, st.getNumRecords(1));
		st.enterValue(18, "Extra", "Room", 1);

		loadPreset(midlet);
		int[] perDay = {st.getNumRecords(1), st.getNumRecords(2), st.getNumRecords(3), st.getNumRecords(4), st.getNumRecords(5)};
		assertEquals("[7, 9, 3, 8, 3]", java.util.Arrays.toString(perDay));
		assertEquals("", st.getRecord(1, 18));
	}
}
