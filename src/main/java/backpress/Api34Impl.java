package backpress;

import android.window.BackEvent;

public abstract class Api34Impl {
    public static final BackEvent createBackEvent(float touchX, float touchY, float progress, int swipeEdge) {
        return new BackEvent(touchX, touchY, progress, swipeEdge);
    }
}
