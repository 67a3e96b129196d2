/*
 * Chooses the high-latitude night-portion rule; None skips the adjustment.
 */
package app.prayer;

public enum HighLatitudesMethod {
    NightMiddle,
    AngleBased,
    OneSeventh,
    None
}
