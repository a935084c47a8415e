/*
 * Immutable value wrapping one long, until; equals and hashCode depend on it alone, and toString
 * renders it as Unavailable(until=...).
 */
package app.core;

public final class UnavailableState extends Updater {
    public final long until;

    public UnavailableState(long until) {
        this.until = until;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UnavailableState)) return false;
        return this.until == ((UnavailableState) other).until;
    }

    public final int hashCode() {
        return Long.hashCode(this.until);
    }

    public final String toString() {
        return FormatUtils.appendLongAndSuffix(this.until, ")", new StringBuilder("Unavailable(until="));
    }
}
