package backpress;

/**
 * Routes back presses to the callbacks of a {@link BackPressedOwner}.
 */
public class OnBackPressedDispatcher {
}
