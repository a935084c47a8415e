package app.core;

/**
 * A seven-column row of CursorTask kind 22, read by position: columns 0 to 2 may be NULL, column 3
 * is a flag (nonzero is true), column 5 a number; the constructor takes the number first and the
 * flag last.
 */
public final class RecordRow {
    public final long value;
    public final String first;
    public final String second;
    public final String third;
    public final String fourth;
    public final String fifth;
    public final boolean flag;

    public RecordRow(long value, String first, String second, String third, String fourth, String fifth, boolean flag) {
        this.value = value;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.flag = flag;
    }
}
