package backpress;

/**
 * View tag ids under which owners are stored on a View.
 */
public abstract class ViewTagIds {
    /**
     * View tag id for the fully drawn reporter owner.
     */
    public static int fullyDrawnReporterTag = 2131296708;

    /**
     * View tag id for the back pressed dispatcher owner.
     */
    public static int onBackPressedDispatcherTag = 2131296874;
}
