/*
 * Immutable value object for an observer's position; PrayerTimes reads latitude as degrees, turns
 * longitude/15 into an hour offset, and derives the horizon dip from the square root of elevation.
 */
package app.prayer;

public final class Coordinates {
    public final double latitude;
    public final double longitude;
    public final double elevation;

    public Coordinates(double latitude, double longitude, double elevation) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.elevation = elevation;
    }

    public final double getElevation() {
        return this.elevation;
    }

    public final double getLatitude() {
        return this.latitude;
    }

    public final double getLongitude() {
        return this.longitude;
    }

    @Override
    public String toString() {
        return "Coordinates(latitude=" + this.latitude + ", longitude=" + this.longitude + ", elevation=" + this.elevation + ")";
    }

    @Override
    public int hashCode() {
        // Combines the three field hashes with multiplier 31 in field order.
        return (Double.hashCode(this.latitude) * 31 + Double.hashCode(this.longitude)) * 31 + Double.hashCode(this.elevation);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Coordinates)) {
            return false;
        } else {
            Coordinates coordinates = (Coordinates) other;
            // Double.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, which matches
            // the bit-level view behind Double.hashCode, so equal objects hash alike.
            if (Double.compare(this.latitude, coordinates.latitude) != 0) {
                return false;
            } else if (Double.compare(this.longitude, coordinates.longitude) != 0) {
                return false;
            } else {
                return Double.compare(this.elevation, coordinates.elevation) == 0;
            }
        }
    }
}
