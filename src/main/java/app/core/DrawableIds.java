package app.core;

import app.twelve.R;

/**
 * Drawable resource ids used by the widgets and notifications.
 */
public abstract class DrawableIds {
    public static int closeIcon = R.drawable.close_icon;
    public static int drawable08 = R.drawable.drawable08;
    public static int drawable09 = R.drawable.drawable09;
    public static int muteIcon = R.drawable.mute_icon;
    public static int smallIcon = R.drawable.small_icon;
    public static int unmuteIcon = R.drawable.unmute_icon;
}
