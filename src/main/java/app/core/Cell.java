package app.core;

/**
 * One character cell of the terminal screen. A wide character takes two columns: its cell has
 * width 2 and the cell right of it is marked skip.
 */
public final class Cell {
    public static final Cell EMPTY = new Cell(32, null, null, 0, 1, false);

    public final int codePoint;
    public final TerminalColor foreground;
    public final TerminalColor background;
    public final int flags;
    public final int width;
    public final boolean skip;

    public Cell(int codePoint, TerminalColor foreground, TerminalColor background, int flags, int width, boolean skip) {
        this.codePoint = codePoint;
        this.foreground = foreground;
        this.background = background;
        this.flags = flags;
        this.width = width;
        this.skip = skip;
    }

    /** A blank cell keeping only the background, as erase operations leave it. */
    public static Cell blank(TerminalColor background) {
        return background == null ? EMPTY : new Cell(32, null, background, 0, 1, false);
    }
}
