package app.core;

import app.twelve.R;

/**
 * String resource ids of the azan notification.
 */
public abstract class StringIds {
    public static int close = R.string.close;
    public static int mute = R.string.mute;
    public static int notificationText = R.string.notification_text;
    public static int unmute = R.string.unmute;
}
