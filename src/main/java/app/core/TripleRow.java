package app.core;

/** A three-column row of CursorTask kind 24, read by position in column order. */
public final class TripleRow {
    public final String first;
    public final String second;
    public final String third;

    public TripleRow(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
