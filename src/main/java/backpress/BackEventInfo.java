/*
 * Holds one back-gesture sample: the touch position, the gesture progress, the swipe edge and the
 * frame time, all fixed once built. It can be built from raw values or copied from a
 * NavigationEvent. toBackEvent turns it into the platform BackEvent and picks the creation path by
 * API level.
 */
package backpress;

import android.os.Build;
import android.window.BackEvent;

import navigation.NavigationEvent;

/**
 * Compat representation of a {@link BackEvent}.
 */
public final class BackEventInfo {
    public static final Companion Companion = new Companion();
    public final float touchX;
    public final float touchY;
    public final float progress;
    public final int swipeEdge;
    public final long frameTimeMillis;

    public BackEventInfo(float touchX, float touchY, float progress, int swipeEdge, long frameTimeMillis) {
        this.touchX = touchX;
        this.touchY = touchY;
        this.progress = progress;
        this.swipeEdge = swipeEdge;
        this.frameTimeMillis = frameTimeMillis;
    }

    /**
     * Copies all five values from the navigation event.
     */
    public BackEventInfo(NavigationEvent navigationEvent) {
        this(navigationEvent.getTouchX(), navigationEvent.getTouchY(), navigationEvent.getProgress(),
                navigationEvent.getSwipeEdge(), navigationEvent.getFrameTimeMillis());
    }

    public final float getProgress() {
        return progress;
    }

    public final BackEvent toBackEvent() {
        // The frame time is only accepted by the platform from API 36 on.
        if (Build.VERSION.SDK_INT >= 36) {
            // Both paths call ensureAvailable before they create the platform object.
            BackEventSupport.ensureAvailable();
            return Api36Impl.createBackEvent(touchX, touchY, progress, swipeEdge, frameTimeMillis);
        }
        BackEventSupport.ensureAvailable();
        // Below API 36 the frameTimeMillis value is dropped, because the four-argument form has no
        // parameter for it.
        return Api34Impl.createBackEvent(touchX, touchY, progress, swipeEdge);
    }

    @Override
    public String toString() {
        // The text uses the name BackEventCompat, not the class name.
        return "BackEventCompat(touchX=" + touchX + ", touchY=" + touchY + ", progress=" + progress + ", swipeEdge=" + swipeEdge
                + ", frameTimeMillis=" + frameTimeMillis + ")";
    }

    public static final class Companion {
        public Companion() {}
    }
}
