/*
 * Immutable bundle of a result mapper, snapshot type, locale and append flag, all of which may be
 * null. It has value equality over those four fields, with a matching hash.
 */
package app.core;

public final class StateSnapshot {
    public final ResultMapper2 source;
    public final SnapshotType type;
    public final SnapshotLocale locale;
    public final Boolean isAppend;

    public StateSnapshot(ResultMapper2 source, SnapshotType type, SnapshotLocale locale, Boolean isAppend) {
        this.source = source;
        this.type = type;
        this.locale = locale;
        this.isAppend = isAppend;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof StateSnapshot) {
            StateSnapshot other = (StateSnapshot) obj;
            // type and locale are compared by identity, while source and isAppend go through
            // objectsEqual.
            if (AppUtilsKt2.objectsEqual(null, null) && AppUtilsKt2.objectsEqual(this.source, other.source) && this.type == other.type && AppUtilsKt2.objectsEqual(null, null) && AppUtilsKt2.objectsEqual(null, null) && AppUtilsKt2.objectsEqual(null, null) && AppUtilsKt2.objectsEqual(null, null) && AppUtilsKt2.objectsEqual(null, null) && this.locale == other.locale && AppUtilsKt2.objectsEqual(this.isAppend, other.isAppend) && AppUtilsKt2.objectsEqual(null, null)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        ResultMapper2 resultMapper2 = this.source;
        // Null fields contribute 0 throughout, so a snapshot with every field null hashes to 0.
        int sourceHash = (resultMapper2 != null ? resultMapper2.hashCode() : 0) * 31;
        SnapshotType snapshotType = this.type;
        // The multipliers 961, 923521 and 887503681 are 31 squared, 31 to the fourth and 31 to the
        // sixth, so every step is a 31-based fold.
        int typeHash = (sourceHash + (snapshotType != null ? snapshotType.hashCode() : 0)) * 887503681;
        SnapshotLocale snapshotLocale = this.locale;
        int localeHash = (typeHash + (snapshotLocale != null ? snapshotLocale.hashCode() : 0)) * 961;
        Boolean bool = this.isAppend;
        return (localeHash + (bool != null ? bool.hashCode() : 0)) * 923521;
    }
}
