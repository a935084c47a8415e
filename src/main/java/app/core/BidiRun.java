/*
 * Immutable value for one span of bidirectional text, compared and hashed field by field so equal
 * spans can key maps and sets.
 */
package app.core;

/**
 * One directional span of text: [start, end) and whether it runs right to left.
 */
public final class BidiRun {

    public final int start;

    public final int end;

    public final boolean isRtl;

    public BidiRun(int start, int end, boolean isRtl) {
        this.start = start;
        this.end = end;
        this.isRtl = isRtl;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BidiRun)) return false;
        BidiRun that = (BidiRun) other;
        if (this.start != that.start) return false;
        if (this.end != that.end) return false;
        if (this.isRtl != that.isRtl) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination over start, end and direction, so runs with equal
        // bounds but opposite direction still differ in the last term.
        int r = Integer.hashCode(this.start);
        r = (r * 31) + Integer.hashCode(this.end);
        r = (r * 31) + Boolean.hashCode(this.isRtl);
        return r;
    }

    @Override
    public final String toString() {
        return "BidiRun(start=" + this.start + ", end=" + this.end + ", isRtl=" + this.isRtl + ")";
    }
}
