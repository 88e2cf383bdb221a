/**
 * Loads a fixed weekly timetable into storage on a background thread, so the phone stays
 * responsive while a loading screen shows. The run method first empties all five weekday stores,
 * then writes each lesson through Storage.enterValue, where day 1 to 5 is Monday to Friday and the
 * first argument is the hour that keys the record. Every entry has an empty location, and one text
 * may describe two half-hour slots separated by newlines. When the writes finish it returns the
 * display to the main menu and releases its storage. It then clears the MIDlet's reference to this
 * thread, which Timetable.destroy would otherwise try to release again.
 */
public class EnterInfo extends Thread {
	Timetable midlet;
	Storage st = new Storage();
	public EnterInfo(Timetable midlet)
	{
		this.midlet = midlet;
	}
	public void run()
	{
		st.deleteAll();
		try
		{
		st.enterValue(8, "ET007S, CYODVD Lecture, Alan Brook, L: T12405, T12502", "",1);
		st.enterValue(9, "ET007S, CYODVD Lecture, Alan Brook, L: T12405, T12502", "",1);
		st.enterValue(10, "10.00 to 10.30: No Lesson!\n10.30 to 11.30: ST6202, MLP Lecture, Peter Quinlan, L: 21,22,23,24 LT17B ", "",1);
		st.enterValue(11, "11.00 to 11.30: ST6202, MLP Lecture, Peter Quinlan, L: 21,22,23,24 LT17B\n11.30 to 13.00: ST7203, IWED Lecture,Mark Fenwick, L: 23,24 T1752", "",1);
		st.enterValue(12, "ST7203, IWED Lecture,Mark Fenwick, L: 23,24 T1752", "",1);
		st.enterValue(15, "ST7210, MUMI Practical,Paul Hartley, L: 57 T2044", "",1);
		st.enterValue(16, "ST7210, MUMI Practical,Paul Hartley, L: 57 T2044", "",1);
		
		st.enterValue(8, "8.00 to 8.30 No Lesson!\n 8.30 to 11.00 ST7201, CANI Practical,Paul Hartley, L: 23 T2035", "",2);
		st.enterValue(9, "ST7201, CANI Practical,Paul Hartley, L: 23 T2035", "",2);
		st.enterValue(10, "ST7201, CANI Practical,Paul Hartley, L: 23 T2035", "",2);
		st.enterValue(11, "ST7202, DEUI Practical,Ravi Sundar, L: 23 T2036", "",2);
		st.enterValue(12, "ST7202, DEUI Practical,Ravi Sundar, L: 23 T2036", "",2);
		st.enterValue(14, "14.00 to 14.30: No Lesson!\n14.30 to 15.30: ST7201, CANI Lecture, Daniel Wood, L: 21,22,23,24 LT17B", "",2);
		st.enterValue(15, "15.00 to 15.30:  ST7201, CANI Lecture, Daniel Wood, L: 21,22,23,24 LT17B\n15.30 to 18.00: ST7210, MUMI Lecture, Oliver Grant, L: DMMT/FT/2A: 56,57\nDMMT/FT/2B: 56,57\nLT17B", "",2);
		st.enterValue(17, "15.30 to 18.00: ST7210, MUMI Lecture, Oliver Grant, L: DMMT/FT/2A: 56,57\nDMMT/FT/2B: 56,57\nLT17B", "",2);
		st.enterValue(16, "15.30 to 18.00: ST7210, MUMI Lecture, Oliver Grant, L: DMMT/FT/2A: 56,57\nDMMT/FT/2B: 56,57\nLT17B", "",2);
		
		st.enterValue(9, "ST7203, IWED Tutorial\nSem2Wk1,3,5,7,10,12,14,16,Mary Stone & Lucy Hale, L: 23 T2012", "",3);
		st.enterValue(10, "ST7203, IWED Practical\n,Mary Stone & Lucy Hale, L: 23 T2033", "",3);
		st.enterValue(11, "ST7203, IWED Practical\n,Mary Stone & Lucy Hale, L: 23 T2033", "",3);
		
		st.enterValue(9, "ST7201, CANI Tutorial\nSem2Wk2,4,6,8,11,13,15,Mary Stone & Lucy Hale, L: 23 T2013", "",4);
		st.enterValue(10, "ST7203, IWED Practical\n,Mary Stone & Lucy Hale, L: 23 T2033", "",4);
		st.enterValue(11, "ST7203, IWED Practical\n,Mary Stone & Lucy Hale, L: 23 T2033", "",4);
		st.enterValue(13, "ST7202, DEUI Tutorial\n,Ravi Sundar, L: 23 T2012", "",4);
		st.enterValue(14, "ST7214, VEFX Tutorial\n,Helen Marsh, L: 51 T2055", "", 4);
		st.enterValue(15, "ST7214, VEFX Practical\n,Helen Marsh, L: 51 T2055", "", 4);
		st.enterValue(16, "ST7214, VEFX Practical\n,Helen Marsh, L: 51 T2055", "", 4);
		st.enterValue(17, "ST7214, VEFX Practical\n,Helen Marsh, L: 51 T2055", "", 4);
		
		st.enterValue(9, "9.00 to 9.30: No Lesson!\n9.30 to 10.30: ST7202, DEUI Lecture, George Hill, L: 21,22,23,24 LT17B ", "",5);
		st.enterValue(10, "10.00 to 10.30: ST7202, DEUI Lecture, George Hill, L: 21,22,23,24 LT17B \n10.30 to 11.30: ST6202, MLP Tutorial, Peter Quinlan, L: 23 T1912D ", "",5);
		st.enterValue(11, "11.00 to 11.30: ST6202, MLP Tutorial, Peter Quinlan, L: 23 T1912D  \n11.30 to 12.00: No Lesson!", "",5);
		midlet.display.setCurrent(midlet.mainMenu);
		st.destroy();
		destroy();
		midlet.enterInfo = null;
		System.gc();
		}
		catch(Exception e)
		{
			System.out.println("error");
		}
	}
	public void destroy()
	{
		if(st != null)
		{
			st.destroy();
			st = null;
		}
	}
}
