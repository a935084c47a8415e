/*
 * Applies the terminal parser's actions to the emulator's active cell grid. invoke switches on
 * kind, and dispatchTerminal routes by action type: printable code points go to print, C0 controls
 * are handled inline, ESC finals go to escape and CSI sequences go to csi. csi hands '?' modes to
 * privateMode and SGR to sgr, and sends reports back through the emulator's listener. The
 * emulator's ColorSettings is shared state: sgr changes it, print stamps it into every new cell,
 * and erases fill with its background. Cursor, scroll region and history live on the grid, while
 * modes and cursor style live on the emulator.
 */
package app.core;

import java.nio.charset.StandardCharsets;
import kotlin.Unit;

/**
 * A function object whose behaviour is picked by kind; target carries what that kind needs.
 * Kind 14 applies the terminal parser's actions (target: the TerminalEmulator) to the active
 * screen buffer: printing, C0 controls, ESC finals, CSI sequences (cursor moves, erase, insert and
 * delete, scroll region, SGR, modes, status reports) and OSC strings.
 */
public final class EscapeDispatcher implements UnaryFunction {
    public final int kind;
    public final Object target;

    public EscapeDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object action) {
        // Only kind 14 is handled; any other kind throws NoMatchingBranchException.
        switch (this.kind) {
            case 14:
                dispatchTerminal((TerminalEmulator) this.target, (ParserAction) action);
                return Unit.INSTANCE;
            default:
                throw new NoMatchingBranchException(this.kind);
        }
    }

    private static void dispatchTerminal(TerminalEmulator emulator, ParserAction action) {
        // The grid is looked up once per action. privateMode asks for the active buffer itself,
        // because switching screens changes it.
        CellGrid grid = emulator.activeBuffer();
        // Erases, line feeds and scrolls fill with a blank cell in the current SGR background
        // colour.
        Cell blank = Cell.blank(emulator.colors.background);
        if (action instanceof Printable) {
            print(emulator, grid, ((Printable) action).codePoint);
        } else if (action instanceof ControlEvent) {
            switch (((ControlEvent) action).code) {
                case 8:
                    // Backspace moves left without erasing.
                    if (grid.column > 0) {
                        // After the last cell of a row is printed, the column can equal the column
                        // count. The min clamps it first: with 80 columns, column 80 becomes 79,
                        // not 80.
                        grid.column = Math.min(grid.column, grid.columns) - 1;
                    }
                    break;
                case 9:
                    // Tab stops every 8 columns; the last column is the furthest a tab goes.
                    grid.column = Math.min(grid.columns - 1, (grid.column / 8 + 1) * 8);
                    break;
                case 10:
                case 11:
                case 12:
                    // LF, VT and FF all feed a line and keep the column; only CR (13) returns to
                    // column 0.
                    grid.lineFeed(blank);
                    break;
                case 13:
                    grid.column = 0;
                    break;
                default:
                    // BEL and the other controls change nothing on screen.
                    break;
            }
        } else if (action instanceof EscDispatch) {
            escape(emulator, grid, ((EscDispatch) action).character, blank);
        } else if (action instanceof CsiDispatch) {
            csi(emulator, grid, (CsiDispatch) action, blank);
        }
        // OSC strings (window title and the like) have nothing to show on the grid.
    }

    private static void print(TerminalEmulator emulator, CellGrid grid, int codePoint) {
        // Zero-width code points are dropped outright, not joined to the previous cell.
        int width = charWidth(codePoint);
        if (width == 0) {
            return;
        }
        // Example: 80 columns, column 79, width 2 gives 81 > 80. With wrap on, the glyph moves to
        // column 0 of the next line; with it off, it overwrites from column 78.
        if (grid.column + width > grid.columns) {
            if (emulator.wrapAround) {
                grid.column = 0;
                grid.lineFeed(Cell.blank(emulator.colors.background));
            } else {
                grid.column = Math.max(0, grid.columns - width);
            }
        }
        ColorSettings colors = emulator.colors;
        // Each cell takes a snapshot of the current colours and flags from the shared
        // ColorSettings.
        grid.setCell(grid.column, grid.row, new Cell(codePoint, colors.foreground, colors.background, colors.flags, width, false));
        if (width == 2) {
            // The second column of a wide glyph holds a one-column space with the last flag set,
            // so the glyph covers both cells.
            grid.setCell(grid.column + 1, grid.row, new Cell(32, colors.foreground, colors.background, colors.flags, 1, true));
        }
        // The column may now equal the column count. The next print wraps, and backspace and CSI
        // clamp it.
        grid.column += width;
    }

    /** Columns a code point takes: 0 for combining marks, 2 for East Asian wide characters and emoji. */
    public static int charWidth(int codePoint) {
        int type = Character.getType(codePoint);
        // Non-spacing and enclosing marks and U+200B (zero width space) take no column.
        if (type == Character.NON_SPACING_MARK || type == Character.ENCLOSING_MARK || codePoint == 0x200B) {
            return 0;
        }
        // These ranges cover Hangul Jamo, CJK radicals through Yi, Hangul syllables, compatibility
        // ideographs, CJK compatibility forms, fullwidth forms and signs, two pictograph blocks
        // and Unicode planes 2 and 3.
        if ((codePoint >= 0x1100 && codePoint <= 0x115F)
                || (codePoint >= 0x2E80 && codePoint <= 0xA4CF && codePoint != 0x303F)
                || (codePoint >= 0xAC00 && codePoint <= 0xD7A3)
                || (codePoint >= 0xF900 && codePoint <= 0xFAFF)
                || (codePoint >= 0xFE30 && codePoint <= 0xFE4F)
                || (codePoint >= 0xFF00 && codePoint <= 0xFF60)
                || (codePoint >= 0xFFE0 && codePoint <= 0xFFE6)
                || (codePoint >= 0x1F300 && codePoint <= 0x1F64F)
                || (codePoint >= 0x1F900 && codePoint <= 0x1F9FF)
                || (codePoint >= 0x20000 && codePoint <= 0x3FFFD)) {
            return 2;
        }
        return 1;
    }

    private static void escape(TerminalEmulator emulator, CellGrid grid, char c, Cell blank) {
        switch (c) {
            case '7':
                // ESC 7 and ESC 8 share the grid's single saved cursor with CSI s and CSI u.
                grid.saveCursor();
                break;
            case '8':
                grid.restoreCursor();
                break;
            case 'D':
                grid.lineFeed(blank);
                break;
            case 'E':
                grid.column = 0;
                grid.lineFeed(blank);
                break;
            case 'M':
                grid.reverseLineFeed(blank);
                break;
            case 'c':
                // Full reset: main screen, cleared buffers and history, default modes and colours.
                emulator.setAlternateScreen(false);
                emulator.primaryBuffer.reset();
                emulator.alternateBuffer.reset();
                emulator.colors.reset();
                emulator.insertMode = false;
                emulator.originMode = false;
                emulator.wrapAround = true;
                emulator.scrollingEnabled = true;
                emulator.cursorStyle = CursorStyle.BLOCK;
                emulator.scrollOffset = 0;
                break;
            default:
                break;
        }
    }

    private static int arg(int[] params, int index, int fallback) {
        // A missing or zero parameter takes the default.
        return index < params.length && params[index] != 0 ? params[index] : fallback;
    }

    private static void csi(TerminalEmulator emulator, CellGrid grid, CsiDispatch csi, Cell blank) {
        int[] p = csi.params;
        Character marker = csi.intermediate;
        // Each parameter of a '?' sequence is applied in order, so one sequence can set several
        // modes.
        if (marker != null && marker.charValue() == '?') {
            if (csi.finalByte == 'h' || csi.finalByte == 'l') {
                boolean on = csi.finalByte == 'h';
                for (int mode : p) {
                    privateMode(emulator, mode, on);
                }
            }
            return;
        }
        if (marker != null && marker.charValue() == ' ') {
            if (csi.finalByte == 'q') {
                // DECSCUSR: 0..2 block, 3..4 underline, 5..6 bar.
                int shape = p.length > 0 ? p[0] : 0;
                emulator.cursorStyle = shape <= 2 ? CursorStyle.BLOCK : shape <= 4 ? CursorStyle.UNDERLINE : CursorStyle.BAR;
            }
            return;
        }
        // Any other intermediate character makes the sequence a no-op.
        if (marker != null) {
            return;
        }
        // The same clamp as backspace applies: a column left at the column count counts as the
        // last column.
        int col = Math.min(grid.column, grid.columns - 1);
        // Both a missing count and a zero count mean 1, so CSI 0 A still moves one row.
        int n = arg(p, 0, 1);
        switch (csi.finalByte) {
            case 'A':
                // Cursor up stops at the scroll top when the cursor is at or below it, and at row
                // 0 otherwise. Example: top 5, row 7, n 10 gives max(-3, 5) = 5.
                grid.moveCursorTo(col, Math.max(grid.row - n, grid.row >= grid.scrollTop ? grid.scrollTop : 0));
                break;
            case 'B':
                // Cursor down stops at the scroll bottom when the cursor is at or above it, and at
                // the last row otherwise.
                grid.moveCursorTo(col, Math.min(grid.row + n, grid.row <= grid.scrollBottom ? grid.scrollBottom : grid.rows - 1));
                break;
            case 'C':
                grid.moveCursorTo(col + n, grid.row);
                break;
            case 'D':
                grid.moveCursorTo(col - n, grid.row);
                break;
            case 'E':
                grid.moveCursorTo(0, grid.row + n);
                break;
            case 'F':
                grid.moveCursorTo(0, grid.row - n);
                break;
            case 'G':
            case '`':
                // The column parameter is 1-based, so n - 1 gives the grid index.
                grid.moveCursorTo(n - 1, grid.row);
                break;
            case 'd':
                grid.moveCursorTo(col, rowOrigin(emulator, grid) + n - 1);
                break;
            case 'H':
            case 'f':
                // Parameters are row;column, both 1-based, with rows offset by the region top in
                // origin mode. Example: CSI 3;5 H with origin mode off goes to column 4, row 2.
                grid.moveCursorTo(arg(p, 1, 1) - 1, rowOrigin(emulator, grid) + arg(p, 0, 1) - 1);
                break;
            case 'J': {
                // The raw parameter is read here because 0 is a real mode; arg would turn 0 into
                // 1. Mode 0 erases from the cursor to the end, 1 from the start through the
                // cursor, 2 the whole screen, and 3 only the scrollback.
                int mode = p.length > 0 ? p[0] : 0;
                if (mode == 0) {
                    grid.eraseCells(grid.row, col, grid.columns, blank);
                    grid.eraseRows(grid.row + 1, grid.rows, blank);
                } else if (mode == 1) {
                    grid.eraseRows(0, grid.row, blank);
                    grid.eraseCells(grid.row, 0, col + 1, blank);
                } else if (mode == 2) {
                    grid.eraseRows(0, grid.rows, blank);
                } else if (mode == 3) {
                    grid.history.clear();
                    emulator.scrollOffset = 0;
                }
                break;
            }
            case 'K': {
                // Erase in line uses the same 0, 1 and 2 modes as J, limited to the cursor's row.
                int mode = p.length > 0 ? p[0] : 0;
                if (mode == 0) {
                    grid.eraseCells(grid.row, col, grid.columns, blank);
                } else if (mode == 1) {
                    grid.eraseCells(grid.row, 0, col + 1, blank);
                } else if (mode == 2) {
                    grid.eraseCells(grid.row, 0, grid.columns, blank);
                }
                break;
            }
            case 'L':
                // L and M insert or delete whole lines through the sign of shiftLines; @ and P do
                // the same for cells within the row.
                grid.shiftLines(n, blank);
                break;
            case 'M':
                grid.shiftLines(-n, blank);
                break;
            case '@':
                grid.shiftCells(n, blank);
                break;
            case 'P':
                grid.shiftCells(-n, blank);
                break;
            case 'X':
                // X blanks n cells from the cursor without shifting the rest of the row.
                grid.eraseCells(grid.row, col, col + n, blank);
                break;
            case 'S':
                grid.scrollUp(n, blank);
                break;
            case 'T':
                grid.scrollDown(n, blank);
                break;
            case 'r': {
                // DECSTBM: an invalid region is ignored; a valid one homes the cursor.
                int top = arg(p, 0, 1) - 1;
                int bottom = arg(p, 1, grid.rows) - 1;
                if (top < bottom && bottom < grid.rows) {
                    grid.scrollTop = top;
                    grid.scrollBottom = bottom;
                    grid.moveCursorTo(0, emulator.originMode ? top : 0);
                }
                break;
            }
            case 's':
                grid.saveCursor();
                break;
            case 'u':
                grid.restoreCursor();
                break;
            case 'm':
                sgr(emulator, p);
                break;
            case 'n':
                if (p.length > 0 && p[0] == 6) {
                    // Cursor position report, 1-based.
                    respond(emulator, "\u001b[" + (grid.row + 1) + ";" + (col + 1) + "R");
                } else if (p.length > 0 && p[0] == 5) {
                    // Status report 5 always answers "OK" (0n).
                    respond(emulator, "\u001b[0n");
                }
                break;
            case 'c':
                // Device attributes always get the same fixed reply.
                respond(emulator, "\u001b[?1;2c");
                break;
            default:
                break;
        }
    }

    private static int rowOrigin(TerminalEmulator emulator, CellGrid grid) {
        // Absolute row moves (d, H, f) count from the region top only in origin mode.
        return emulator.originMode ? grid.scrollTop : 0;
    }

    private static void respond(TerminalEmulator emulator, String text) {
        TerminalListener listener = emulator.listener;
        // Without a listener, reports are dropped.
        if (listener != null) {
            listener.onResponse(text.getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void privateMode(TerminalEmulator emulator, int mode, boolean on) {
        switch (mode) {
            case 1:
                // DECCKM: cursor keys send ESC O instead of ESC [.
                emulator.insertMode = on;
                break;
            case 6:
                emulator.originMode = on;
                // Toggling origin mode homes the cursor to the region top (on) or to row 0 (off).
                emulator.activeBuffer().moveCursorTo(0, on ? emulator.activeBuffer().scrollTop : 0);
                break;
            case 7:
                emulator.wrapAround = on;
                break;
            case 25:
                emulator.scrollingEnabled = on;
                break;
            case 47:
            case 1047:
            case 1049: {
                CellGrid primary = emulator.primaryBuffer;
                // Only real transitions act, so a repeated 1049h does not overwrite the saved
                // cursor and does not clear the screen again.
                if (on && !emulator.alternateScreen) {
                    if (mode == 1049) {
                        // Mode 1049 saves the primary cursor before switching and restores it
                        // after switching back; modes 47 and 1047 leave the cursor alone.
                        primary.saveCursor();
                    }
                    emulator.setAlternateScreen(true);
                    // The alternate screen is cleared with Cell.EMPTY, not the background-coloured
                    // blank.
                    emulator.alternateBuffer.eraseRows(0, emulator.alternateBuffer.rows, Cell.EMPTY);
                } else if (!on && emulator.alternateScreen) {
                    emulator.setAlternateScreen(false);
                    if (mode == 1049) {
                        primary.restoreCursor();
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    private static void sgr(TerminalEmulator emulator, int[] p) {
        ColorSettings colors = emulator.colors;
        // A bare CSI m resets attributes, the same as CSI 0 m.
        if (p.length == 0) {
            colors.reset();
            return;
        }
        for (int i = 0; i < p.length; i++) {
            int code = p[i];
            if (code == 0) {
                colors.reset();
            } else if (code == 1) {
                colors.flags |= 1;
            } else if (code == 2) {
                colors.flags |= 2;
            } else if (code == 3) {
                colors.flags |= 4;
            } else if (code == 4) {
                colors.flags |= 8;
            } else if (code == 5 || code == 6) {
                colors.flags |= 16;
            } else if (code == 7) {
                colors.flags |= 32;
            } else if (code == 8) {
                colors.flags |= 64;
            } else if (code == 9) {
                colors.flags |= 128;
            } else if (code == 22) {
                // Code 22 clears both bold (1) and faint (2).
                colors.flags &= ~3;
            } else if (code == 23) {
                colors.flags &= ~4;
            } else if (code == 24) {
                colors.flags &= ~8;
            } else if (code == 25) {
                colors.flags &= ~16;
            } else if (code == 27) {
                colors.flags &= ~32;
            } else if (code == 28) {
                colors.flags &= ~64;
            } else if (code == 29) {
                colors.flags &= ~128;
            } else if (code >= 30 && code <= 37) {
                colors.foreground = new IndexedColor(code - 30);
            } else if (code == 38) {
                // i takes the call's return value, so the loop skips the colour's sub-parameters
                // before its own i++.
                i = emulator.parseExtendedColor(p, i, true);
            } else if (code == 39) {
                // A null colour is what codes 39 and 49 store to select the default.
                colors.foreground = null;
            } else if (code >= 40 && code <= 47) {
                colors.background = new IndexedColor(code - 40);
            } else if (code == 48) {
                i = emulator.parseExtendedColor(p, i, false);
            } else if (code == 49) {
                colors.background = null;
            } else if (code >= 90 && code <= 97) {
                // Bright colours map to indices 8–15. Example: 93 gives 93 - 90 + 8 = 11.
                colors.foreground = new IndexedColor(code - 90 + 8);
            } else if (code >= 100 && code <= 107) {
                colors.background = new IndexedColor(code - 100 + 8);
            }
        }
    }
}
