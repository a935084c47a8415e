/*
 * Holds an immutable pair of from and to strings with value equality. equals compares both fields
 * through AppUtilsKt2.objectsEqual, and hashCode folds them as from.hashCode() * 31 +
 * to.hashCode().
 */
package app.core;

public final class FromToPair {
    public final String from;
    public final String to;

    public FromToPair(String from, String to) {
        this.from = from;
        this.to = to;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FromToPair)) {
            return false;
        }
        FromToPair pair = (FromToPair)other;
        return AppUtilsKt2.objectsEqual(this.from, pair.from) && AppUtilsKt2.objectsEqual(this.to, pair.to);
    }

    @Override
    public final int hashCode() {
        return this.from.hashCode() * 0x1F + this.to.hashCode();
    }

    @Override
    public final String toString() {
        return "Pair(from=" + this.from + ", to=" + this.to + ")";
    }
}
