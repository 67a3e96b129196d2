package navigation;

/**
 * One step of a back gesture: the touch point, how far the gesture has gone (0 to 1), the edge it
 * started from and the time of its frame.
 */
public final class NavigationEvent {
    private final float touchX;
    private final float touchY;
    private final float progress;
    private final int swipeEdge;
    private final long frameTimeMillis;

    public NavigationEvent(float touchX, float touchY, float progress, int swipeEdge, long frameTimeMillis) {
        this.touchX = touchX;
        this.touchY = touchY;
        this.progress = progress;
        this.swipeEdge = swipeEdge;
        this.frameTimeMillis = frameTimeMillis;
    }

    public final float getTouchX() {
        return touchX;
    }

    public final float getTouchY() {
        return touchY;
    }

    public final float getProgress() {
        return progress;
    }

    public final int getSwipeEdge() {
        return swipeEdge;
    }

    public final long getFrameTimeMillis() {
        return frameTimeMillis;
    }
}
