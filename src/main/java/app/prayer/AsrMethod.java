/*
 * Maps each Asr method to its shadow-length factor: 1.0 for Standard, 2.0 for Hanafi.
 */
package app.prayer;

public enum AsrMethod {
    Standard(1.0),
    Hanafi(2.0);

    private final double asrFactor;

    AsrMethod(double asrFactor) {
        this.asrFactor = asrFactor;
    }

    public final double getAsrFactor() {
        return asrFactor;
    }
}
