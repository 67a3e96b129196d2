package backpress;

import android.os.Build;

public abstract class BackEventSupport {
    /**
     * android.window.BackEvent exists from API 34 on; below that this throws.
     */
    public static final void ensureAvailable() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            throw new UnsupportedOperationException("BackEvent needs API level 34 or above");
        }
    }
}
