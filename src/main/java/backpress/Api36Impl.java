package backpress;

import android.window.BackEvent;

public abstract class Api36Impl {
    /**
     * The five-argument BackEvent constructor arrives with API 36; it is found by reflection
     * because the API this is compiled against lacks it.
     */
    public static final BackEvent createBackEvent(float touchX, float touchY, float progress, int swipeEdge,
            long frameTimeMillis) {
        try {
            return BackEvent.class.getConstructor(float.class, float.class, float.class, int.class, long.class)
                    .newInstance(touchX, touchY, progress, swipeEdge, frameTimeMillis);
        } catch (ReflectiveOperationException e) {
            throw new UnsupportedOperationException(e);
        }
    }
}
