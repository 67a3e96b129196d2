package navigation;

/**
 * Base class of the records that tie a navigation callback to its owner.
 */
public abstract class NavigationCallbackInfo {
}
