/*
 * Attaches a back-pressed owner to a View as a tag stored under
 * ViewTagIds.onBackPressedDispatcherTag.
 */
package backpress;

import android.view.View;

public abstract class BackPressedViewSetter {
    public static final void setOnBackPressedDispatcherOwner(View view, BackPressedOwner onBackPressedDispatcherOwner) {
        view.setTag(ViewTagIds.onBackPressedDispatcherTag, onBackPressedDispatcherOwner);
    }
}
