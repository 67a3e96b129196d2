/*
 * Attaches a fully-drawn-reporter owner to a View as a tag stored under
 * ViewTagIds.fullyDrawnReporterTag.
 */
package backpress;

import android.view.View;

public abstract class FullyDrawnViewSetter {
    public static final void setFullyDrawnReporterOwner(View view, FullyDrawnReporterOwner fullyDrawnReporterOwner) {
        view.setTag(ViewTagIds.fullyDrawnReporterTag, fullyDrawnReporterOwner);
    }
}
