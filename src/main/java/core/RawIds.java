package core;

import app.twelve.R;

/**
 * Raw resource ids of the bundled azan and reminder sounds.
 */
public abstract class RawIds {
    public static int azan1 = R.raw.azan_1;

    public static int azan2 = R.raw.azan_2;

    public static int azan3 = R.raw.azan_3;

    public static int azan4 = R.raw.azan_4;

    public static int reminderAzan = R.raw.reminder_azan;
}
