package app.core;

import app.twelve.R;

/**
 * String resource ids of widget labels and azan texts.
 */
public abstract class StyleIds {
    public static int afternoonText = R.string.afternoon_text;
    public static int azanText = R.string.azan_text;
    public static int eveningText = R.string.evening_text;
    public static int morningText = R.string.morning_text;
    public static int nightText = R.string.night_text;
    public static int noonText = R.string.noon_text;
    public static int reminderText = R.string.reminder_text;
    public static int style02 = R.string.style02;
    public static int style05 = R.string.style05;
    public static int style06 = R.string.style06;
    public static int style07 = R.string.style07;
    public static int style09 = R.string.style09;
    public static int style10 = R.string.style10;
    public static int style12 = R.string.style12;
    public static int style15 = R.string.style15;
    public static int style16 = R.string.style16;
}
