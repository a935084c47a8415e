/*
 * Holds a float sample and its long timestamp, with value-based equality.
 */
package app.core;

public final class DataPointAtTime {
    public float dataPoint;
    public long time;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f; hashCode uses
        // the same two fields, so equal objects always hash alike.
        return (obj instanceof DataPointAtTime) && this.time == ((DataPointAtTime) obj).time && Float.compare(this.dataPoint, ((DataPointAtTime) obj).dataPoint) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.dataPoint) + Long.hashCode(this.time) * 31;
    }

    @Override
    public final String toString() {
        return ComposerUtils.appendAndBuild(new StringBuilder("DataPointAtTime(time=").append(this.time).append(", dataPoint="), this.dataPoint, ')');
    }
}
