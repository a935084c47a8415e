/*
 * Holds one mutable index, using Integer.MIN_VALUE as an unset marker. toString appends "{
 * location = n }" to the default object string.
 */
package app.core;

public final class Location {
    public int index;

    public Location(int i) {
        this.index = i;
    }

    // Integer.MIN_VALUE marks an unset location.
    public final boolean hasIndex() {
        return this.index != Integer.MIN_VALUE;
    }

    @Override
    public final String toString() {
        return StringBuilders.appendAndToString(new StringBuilder().append(super.toString()).append("{ location = "), this.index, " }");
    }
}
