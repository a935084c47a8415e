package app.core;

import java.util.Arrays;

/**
 * One screen buffer of the terminal: rows of cells, the cursor, the scroll region and the lines
 * scrolled off its top (history, kept only while historyEnabled).
 */
public final class CellGrid {
    public int columns;
    public int rows;
    public Cell[][] cells;
    public final RingBuffer history;
    public boolean historyEnabled = true;
    /** Cursor position. column may equal columns after the last column is written (wrap pending). */
    public int column;
    public int row;
    /** Scroll region, first and last row inclusive. */
    public int scrollTop;
    public int scrollBottom;
    public int savedColumn;
    public int savedRow;

    public CellGrid(int columns, int rows, int historyCapacity) {
        this.columns = columns;
        this.rows = rows;
        this.cells = blankRows(columns, rows);
        this.history = new RingBuffer(historyCapacity);
        this.scrollBottom = rows - 1;
    }

    private static Cell[][] blankRows(int columns, int rows) {
        Cell[][] grid = new Cell[rows][];
        for (int r = 0; r < rows; r++) {
            grid[r] = blankLine(columns, Cell.EMPTY);
        }
        return grid;
    }

    private static Cell[] blankLine(int columns, Cell blank) {
        Cell[] line = new Cell[columns];
        Arrays.fill(line, blank);
        return line;
    }

    /**
     * Keeps the top-left part of the contents. When the cursor row falls outside a smaller grid, the
     * top lines go to history so the cursor line stays visible. The scroll region is reset.
     */
    public final void resize(int newColumns, int newRows) {
        if (newColumns == columns && newRows == rows) {
            return;
        }
        int shift = Math.max(0, row - (newRows - 1));
        for (int r = 0; r < shift; r++) {
            pushHistory(cells[r]);
        }
        Cell[][] grid = blankRows(newColumns, newRows);
        for (int r = 0; r < newRows && r + shift < rows; r++) {
            Cell[] old = cells[r + shift];
            System.arraycopy(old, 0, grid[r], 0, Math.min(newColumns, old.length));
        }
        cells = grid;
        columns = newColumns;
        rows = newRows;
        scrollTop = 0;
        scrollBottom = newRows - 1;
        moveCursorTo(column, row - shift);
    }

    public final void moveCursorTo(int newColumn, int newRow) {
        column = MathUtils.coerceIn(newColumn, 0, columns - 1);
        row = MathUtils.coerceIn(newRow, 0, rows - 1);
    }

    private void pushHistory(Cell[] line) {
        if (historyEnabled) {
            history.add(line);
        }
    }

    public final void setCell(int col, int r, Cell cell) {
        if (r >= 0 && r < rows && col >= 0 && col < columns) {
            cells[r][col] = cell;
        }
    }

    /** Moves the cursor down one line, scrolling the region up when it is on the region's last row. */
    public final void lineFeed(Cell blank) {
        if (row == scrollBottom) {
            scrollUp(1, blank);
        } else if (row < rows - 1) {
            row++;
        }
    }

    /** Moves the cursor up one line, scrolling the region down when it is on the region's first row. */
    public final void reverseLineFeed(Cell blank) {
        if (row == scrollTop) {
            scrollDown(1, blank);
        } else if (row > 0) {
            row--;
        }
    }

    /** Lines leaving the top of a region that starts at row 0 go to history. */
    public final void scrollUp(int count, Cell blank) {
        int n = Math.min(count, scrollBottom - scrollTop + 1);
        for (int i = 0; i < n; i++) {
            if (scrollTop == 0) {
                pushHistory(cells[0]);
            }
            System.arraycopy(cells, scrollTop + 1, cells, scrollTop, scrollBottom - scrollTop);
            cells[scrollBottom] = blankLine(columns, blank);
        }
    }

    public final void scrollDown(int count, Cell blank) {
        int n = Math.min(count, scrollBottom - scrollTop + 1);
        for (int i = 0; i < n; i++) {
            System.arraycopy(cells, scrollTop, cells, scrollTop + 1, scrollBottom - scrollTop);
            cells[scrollTop] = blankLine(columns, blank);
        }
    }

    /** Inserts (count > 0) or deletes (count < 0) lines at the cursor row inside the scroll region. */
    public final void shiftLines(int count, Cell blank) {
        if (row < scrollTop || row > scrollBottom) {
            return;
        }
        int top = scrollTop;
        scrollTop = row;
        if (count > 0) {
            scrollDown(count, blank);
        } else {
            // Deleted lines are not history.
            int n = Math.min(-count, scrollBottom - scrollTop + 1);
            for (int i = 0; i < n; i++) {
                System.arraycopy(cells, scrollTop + 1, cells, scrollTop, scrollBottom - scrollTop);
                cells[scrollBottom] = blankLine(columns, blank);
            }
        }
        scrollTop = top;
        column = 0;
    }

    /** Inserts (count > 0) or deletes (count < 0) cells at the cursor within the cursor line. */
    public final void shiftCells(int count, Cell blank) {
        Cell[] line = cells[row];
        int col = Math.min(column, columns - 1);
        if (count > 0) {
            int n = Math.min(count, columns - col);
            System.arraycopy(line, col, line, col + n, columns - col - n);
            Arrays.fill(line, col, col + n, blank);
        } else {
            int n = Math.min(-count, columns - col);
            System.arraycopy(line, col + n, line, col, columns - col - n);
            Arrays.fill(line, columns - n, columns, blank);
        }
    }

    /** Blanks the cells from column from (inclusive) to to (exclusive) of one row. */
    public final void eraseCells(int r, int from, int to, Cell blank) {
        if (r < 0 || r >= rows) {
            return;
        }
        int start = MathUtils.coerceIn(from, 0, columns);
        int end = MathUtils.coerceIn(to, 0, columns);
        if (end > start) {
            Arrays.fill(cells[r], start, end, blank);
        }
    }

    public final void eraseRows(int from, int to, Cell blank) {
        for (int r = Math.max(0, from); r < Math.min(rows, to); r++) {
            cells[r] = blankLine(columns, blank);
        }
    }

    public final void saveCursor() {
        savedColumn = column;
        savedRow = row;
    }

    public final void restoreCursor() {
        moveCursorTo(savedColumn, savedRow);
    }

    /** Blank screen, empty history, cursor home, full scroll region. */
    public final void reset() {
        cells = blankRows(columns, rows);
        history.clear();
        column = 0;
        row = 0;
        savedColumn = 0;
        savedRow = 0;
        scrollTop = 0;
        scrollBottom = rows - 1;
    }
}
