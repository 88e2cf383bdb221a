/*
 * Fires Exit on the main menu and checks that the MIDlet drops its main menu and display, then
 * waits until MicroEmulator stops reporting it as current.
 */
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.microemu.MIDletBridge;

/** Exit from the main menu ends the MIDlet. */
public class ExitTest {
	@Test
	public void exitReleasesScreensAndEndsMidlet() {
		Timetable midlet = Device.start();
		midlet.commandAction(midlet.exitCmd, midlet.mainMenu);
		assertNull(midlet.mainMenu);
		assertNull(midlet.display);
		Device.waitUntil("the MIDlet to end", () -> MIDletBridge.getCurrentMIDlet() != midlet);
	}
}
