/*
 * Value type holding only a start index, with equality and hash taken from that int and a
 * Partial(start=...) string form.
 */
package app.core;

/** 部分范围，只记录起始位置。 */
public final class PartialRange {
    public final int start;

    public PartialRange(int start) {
        this.start = start;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PartialRange)) {
            return false;
        }
        return this.start == ((PartialRange) other).start;
    }

    public final int hashCode() {
        // Integer.hashCode returns start itself, so start 5 hashes to 5.
        return Integer.hashCode(this.start);
    }

    public final String toString() {
        return ComposerUtils.appendIntAndClose(new StringBuilder("Partial(start="), this.start, ")");
    }
}
