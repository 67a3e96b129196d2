package backpress;

/**
 * An owner of a {@link FullyDrawnReporter}, kept on a view by {@link FullyDrawnViewSetter}.
 */
public interface FullyDrawnReporterOwner {
}
