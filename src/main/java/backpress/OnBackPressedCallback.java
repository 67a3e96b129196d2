package backpress;

/**
 * A callback that handles back presses.
 */
public class OnBackPressedCallback {
}
