/*
 * Shows one day's timetable as a form that pages through the hours 8 to 19, five hours per page.
 * display reads each hour's record from Storage, passes non-empty ones to format to build the
 * text, advances start and adjusts the Scroll Down and Scroll Up commands. commandAction starts a
 * thread whose run calls display and then makes this form current; Scroll Up first moves start
 * back two pages. The Timetable command calls destroy, clears the midlet's form and returns to its
 * menu.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

public class showTimetable extends Form implements CommandListener, Runnable {
    Storage st;
    StringItem show;
    Command menuCmd;
    int status, timeCount, lessonCount, classroomCount;
    char timeArray[], lessonArray[], classroomArray[];
    Command nextCmd, backCmd;

    String formated, time, lesson, classroom;
    Timetable midlet;

    String subValue;
    String value;
    /**
     * start is the first hour of the page display builds next; display leaves it one past the last
     * hour shown, so 8 becomes 13, then 18, then 20.
     */
    int day, start = 8;

    public showTimetable(int day, Timetable midlet) {
        super("Timetable");
        this.midlet = midlet;
        this.day = day;
        time = "";
        st = new Storage();
        lesson = "";
        classroom = "";
        subValue = "";

        menuCmd = new Command("Timetable", Command.OK, 5);
        addCommand(menuCmd);

        formated = "";
        value = "";
        show = new StringItem(null, "");
        nextCmd = new Command("Scroll Down", Command.OK, 2);
        backCmd = new Command("Scroll Up", Command.EXIT, 1);
        addCommand(nextCmd);
        addCommand(backCmd);

        setCommandListener(this);
        append(show);
    }

    // synchronized, like commandAction, so two quick scrolls update start and value one at a time.
    public synchronized void display() {
        value = st.convert(day) + "\n";

        for (int i = 0; i < 5; i++) {//mula dari 8am, berhenti bila start > 19
            // Guards the lower bound: Scroll Up pressed at start 13 would give 13 - 10 = 3, which
            // is raised back to 8.
            if (start < 8) {
                start = 8;
            }
            subValue = st.getRecord(day, start);
            if (!subValue.equals("")) {//klau dalam ada yang match
                this.format(subValue);

                value += formated;
            } else if (subValue.equals("")) {
                value += start + ":00 No Lesson!!\n";
            }
            start++;
            if (start > 19) {
                removeCommand(nextCmd);
                break;
            }

        }
        // start 13 means the page 8 to 12 was just shown, so there is no earlier page to scroll up
        // to.
        if (start == 13) {
            removeCommand(backCmd);
            addCommand(nextCmd);
        }
        if (start > 13) {
            addCommand(backCmd);
        }
        // Every page before the last keeps Scroll Down, also when it is reached by Scroll Up.
        if (start <= 19) {
            addCommand(nextCmd);
        }

        show.setText(value);
        value = "";
    }

    public void format(String s) {
        status = 0;
        timeCount = 0;
        lessonCount = 0;
        classroomCount = 0;


        // Each field's characters go into their own fixed-size buffer; unused slots stay zero
        // chars, which trim below strips along with spaces.
        timeArray = new char[2];
        lessonArray = new char[200];
        classroomArray = new char[50];

        // medan dipisahkan dengan ` : masa`subjek`bilik
        for (int i = 0; i < s.length(); i++) {
            char ch = s.charAt(i);
            String val = "" + ch;

            if (!val.equals("`")) {
                switch (status) {
                    case 0:
                        timeArray[timeCount] = ch;
                        timeCount++;
                        break;

                    case 1:
                        lessonArray[lessonCount] = ch;
                        lessonCount++;
                        break;
                    case 2:
                        classroomArray[classroomCount] = ch;
                        classroomCount++;
                        break;
                    default:
                        break;
                }
            }
            // Each backtick moves status to the next field, so "9`Math`Lab" gives time 9, lesson
            // Math and classroom Lab; a third backtick ends the loop.
            if (val.equals("`")) {
                status++;
            }
            if (status > 2) {
                break;
            }
        }
        time = new String(timeArray).trim();
        lesson = new String(lessonArray).trim();
        classroom = new String(classroomArray).trim();// trim utk remove space
        // Only time and lesson go into formated, for example "9:00\nMath\n\n".
        formated = time + ":00\n" + lesson + "\n\n";
    }

    public synchronized void commandAction(Command c, Displayable d) {
        if (c == nextCmd) {
            // The new thread's display is synchronized on this form, so it runs only after
            // commandAction returns.
            new Thread(this).start();
        }
        if (c == backCmd) {
            // Steps back past the page just shown, (start - 9) % 5 + 1 hours, plus the 5 hours of
            // the page before it. From 18 it gives 8 and from 20 it gives 13.
            start -= (5 + ((start - 9) % 5 + 1));
            new Thread(this).start();
        }
        if (c == menuCmd) {
            // After destroy the form's text item and storage are null, so display cannot run on it
            // again; the menu is shown instead.
            destroy();
            midlet.form = null;
            System.gc();
            midlet.display.setCurrent(midlet.menu);
        }
    }

    public void run() {
        this.display();
        midlet.display.setCurrent(this);
    }

    public void destroy() {
        // The null check makes a second destroy call skip the storage release.
        if (st != null) {
            st.destroy();
            st = null;
        }
        show = null;
        menuCmd = null;
        timeArray = null;
        lessonArray = null;
        classroomArray = null;
        nextCmd = null;
        backCmd = null;
        formated = null;
        time = null;
        lesson = null;
        classroom = null;
        subValue = null;
        value = null;
    }
}
