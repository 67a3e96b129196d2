package backpress;

import androidx.lifecycle.LifecycleOwner;

/**
 * A {@link LifecycleOwner} with an associated {@link OnBackPressedDispatcher}.
 */
public interface BackPressedOwner extends LifecycleOwner {
    /**
     * Returns the dispatcher through which back presses for this owner are routed.
     */
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
