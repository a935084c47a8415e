/*
 * Turns a raw terminal byte stream into screen events and exposes the resulting state to Compose.
 * processBytes runs a byte-at-a-time state machine whose phase, parameters and partial UTF-8 bytes
 * live in parser, so a sequence split across two calls picks up where it stopped. Each complete
 * unit becomes a Printable, ControlEvent, EscDispatch, CsiDispatch or OscEvent for an
 * EscapeDispatcher. Two CellGrids hold the screen, a primary one and an alternate one with
 * historyEnabled off, and activeBuffer picks between them. The revision counter is incremented
 * after each processBytes call and on selection and scroll changes, so observers of revision see
 * those changes.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import java.util.ArrayList;
import java.util.List;

/**
 * Core terminal emulator engine.
 * Processes ANSI byte streams, maintains screen buffers,
 * and provides observable state for the UI.
 */
public final class TerminalEmulator {

    // -- Screen buffers --
    public final CellGrid primaryBuffer = new CellGrid(80, 24, 2000);
    /**
     * Built in the constructor with 0 where the primary grid has 2000, and with historyEnabled
     * switched off.
     */
    public final CellGrid alternateBuffer;

    // -- State --
    public final ParserState parser = new ParserState();
    /**
     * Chooses which grid activeBuffer returns; in this class only setAlternateScreen changes it.
     */
    public boolean alternateScreen = false;
    public boolean insertMode = false;
    public boolean originMode = false;
    public boolean wrapAround = true;
    public boolean scrollingEnabled = true;
    /**
     * The number of lines the view is scrolled back into history. 0 shows the live grid, and
     * setScrollOffset keeps the value within 0 to the active buffer's history.count.
     */
    public int scrollOffset = 0;
    public CursorStyle cursorStyle = CursorStyle.BLOCK;
    public final ColorSettings colors = new ColorSettings();

    // -- Terminal size --
    public int columns = 80;
    /**
     * setAlternateScreen sizes the alternate grid by columns and rows, and getVisibleLines uses
     * them to count, pad and trim the lines it returns.
     */
    public int rows = 24;

    // -- Selection --
    public final MutableState selection = ComposeSupport.mutableStateOf(null);
    /**
     * The same MutableState object as selection. It holds null or a four-int array of startCol,
     * startRow, endCol, endRow, as written by setSelection.
     */
    public final MutableState selectionState = selection;

    // -- Listener --
    public TerminalListener listener;

    public TerminalEmulator() {
        CellGrid grid = new CellGrid(80, 24, 0);
        grid.historyEnabled = false;
        alternateBuffer = grid;
    }

    /**
     * Entering resizes the alternate grid to columns by rows and puts its cursor at 0,0 every
     * time. Leaving only flips the flag, so the primary grid is shown again as it was. A call that
     * repeats the current mode does nothing, and neither path changes revision.
     */
    public final void setAlternateScreen(boolean enabled) {
        if (enabled && !alternateScreen) {
            alternateScreen = true;
            alternateBuffer.resize(columns, rows);
            alternateBuffer.moveCursorTo(0, 0);
        } else if (!enabled && alternateScreen) {
            alternateScreen = false;
        }
    }

    // -- Observable revision counter, bumped whenever the visible state changes --
    public final MutableState revision = ComposeSupport.mutableStateOf(0L);
    /**
     * An alias of revision, the Long counter that processBytes, clearSelection, setScrollOffset
     * and setSelection increment.
     */
    public final MutableState revisionState = revision;

    /**
     * Feeds the bytes through the parser one at a time, dispatching each sequence as soon as it
     * completes. Only the phase and the fields in parser carry over between calls; the
     * EscapeDispatcher is created fresh for each call and bound to this emulator.
     */
    public static void processBytes(TerminalEmulator emulator, byte[] bytes) {
        int count = bytes.length;
        RuntimeChecks.checkParameterNotNull(bytes, "bytes");
        EscapeDispatcher dispatch = new EscapeDispatcher(14, emulator);
        ParserState parser = emulator.parser;

        for (int i = 0; i < count; i++) {
            // Masking to 0..255 lets the range tests below treat each byte as unsigned.
            int b = bytes[i] & 255;
            byte[] utf8Buffer = parser.utf8Buffer;

            // Handle UTF-8 continuation
            if (parser.utf8Remaining > 0) {
                // A pending UTF-8 sequence takes the byte only if it has the form 10xxxxxx.
                // Anything else drops the partial character, and the byte then falls through to
                // the state machine as a fresh one.
                if ((bytes[i] & 192) == 128) {
                    int index = parser.utf8Count;
                    parser.utf8Count = index + 1;
                    utf8Buffer[index] = (byte) b;
                    parser.utf8Remaining = parser.utf8Remaining - 1;
                    if (parser.utf8Remaining == 0) {
                        // Only decode supported multi-byte lengths (2..4 bytes)
                        int cp = -1;
                        // Joins the payload bits of the lead and continuation bytes. For C3 A9,
                        // (0xC3 & 0x1F) << 6 is 192 and 0xA9 & 0x3F is 41, giving code point 233.
                        switch (parser.utf8Count) {
                            case 2:
                                cp = (utf8Buffer[0] & 0x1F) << 6 | (utf8Buffer[1] & 0x3F);
                                break;
                            case 3:
                                cp = (utf8Buffer[0] & 0xF) << 12 | (utf8Buffer[1] & 0x3F) << 6 | (utf8Buffer[2] & 0x3F);
                                break;
                            case 4:
                                cp = (utf8Buffer[0] & 0x7) << 18 | (utf8Buffer[1] & 0x3F) << 12 | (utf8Buffer[2] & 0x3F) << 6 | (utf8Buffer[3] & 0x3F);
                                break;
                        }
                        parser.utf8Count = 0;
                        // Inside an OSC, only a decoded value that is a valid code point is added
                        // to the text. Outside an OSC, the decoded character goes to the
                        // dispatcher as a Printable.
                        if (cp >= 0 && parser.phase == ParserPhase.OSC_STRING) {
                            // A character inside an OSC string belongs to the string, not the screen.
                            if (Character.isValidCodePoint(cp)) parser.oscString.appendCodePoint(cp);
                            continue;
                        }
                        if (cp >= 0) dispatch.invoke(new Printable(cp));
                    }
                    continue;
                }
                parser.utf8Count = 0;
                parser.utf8Remaining = 0;
            }

            switch (parser.phase) {
                case GROUND:
                    // 27 is ESC. Other bytes below 32 go out as C0 controls and 32..126 as ASCII
                    // printables, while 192..247 start a 2-, 3- or 4-byte UTF-8 sequence. 127,
                    // stray continuation bytes 128..191 and bytes 248..255 fail every test and are
                    // dropped.
                    if (b == 27) {
                        parser.phase = ParserPhase.ESCAPE;
                    } else if (b < 27 || (b >= 28 && b < 32)) {
                        // C0 controls
                        dispatch.invoke(new ControlEvent(b));
                    } else if (b >= 32 && b < 127) {
                        // Printable ASCII
                        dispatch.invoke(new Printable(b));
                    } else if (b == 127) {
                        // DEL - ignore
                    } else if (b >= 192 && b < 224) {
                        // 2-byte UTF-8
                        utf8Buffer[0] = (byte) b;
                        parser.utf8Count = 1;
                        parser.utf8Remaining = 1;
                    } else if (b >= 224 && b < 240) {
                        // 3-byte UTF-8
                        utf8Buffer[0] = (byte) b;
                        parser.utf8Count = 1;
                        parser.utf8Remaining = 2;
                    } else if (b >= 240 && b < 248) {
                        // 4-byte UTF-8
                        utf8Buffer[0] = (byte) b;
                        parser.utf8Count = 1;
                        parser.utf8Remaining = 3;
                    }
                    break;

                // Intermediate bytes after ESC are not stored, so ESC ( B reaches the dispatcher
                // as EscDispatch('B') alone. An ESC followed by another ESC simply restarts the
                // escape.
                case ESCAPE:
                    // 91 is '[' and opens a CSI, clearing the params, the pending param and the
                    // prefix left over from the previous sequence. 93 is ']' and opens an OSC with
                    // a fresh number and empty text.
                    if (b == 91) {
                        parser.phase = ParserPhase.CSI_ENTRY;
                        parser.params.clear();
                        parser.param = 0;
                        parser.hasParam = false;
                        parser.intermediate = null;
                    } else if (b == 93) {
                        parser.phase = ParserPhase.OSC_PARAM;
                        parser.oscParam = 0;
                        parser.oscString.setLength(0);
                    } else if (b >= 32 && b < 48) {
                        // Intermediate
                        parser.phase = ParserPhase.ESCAPE_INTERMEDIATE;
                    } else if (b >= 48 && b < 127) {
                        // Final byte
                        dispatch.invoke(new EscDispatch((char) b));
                        parser.phase = ParserPhase.GROUND;
                    } else if (b == 27) {
                        // Another ESC
                        parser.phase = ParserPhase.ESCAPE;
                    } else {
                        parser.phase = ParserPhase.GROUND;
                    }
                    break;

                // Further intermediates are skipped, and the first byte from 48 to 126 ends the
                // sequence. ESC restarts the escape; anything else returns to ground without
                // dispatching.
                case ESCAPE_INTERMEDIATE:
                    if (b >= 32 && b < 48) {
                        // More intermediates - ignore
                    } else if (b >= 48 && b < 127) {
                        dispatch.invoke(new EscDispatch((char) b));
                        parser.phase = ParserPhase.GROUND;
                    } else if (b == 27) {
                        parser.phase = ParserPhase.ESCAPE;
                    } else {
                        parser.phase = ParserPhase.GROUND;
                    }
                    break;

                case CSI_ENTRY:
                    // This is the first byte after ESC [. A digit starts the first parameter, a
                    // ';' records an omitted first parameter as 0, and '<', '=', '>' or '?' is
                    // kept in intermediate as a private prefix. A final byte here dispatches with
                    // an empty parameter array.
                    if (b >= 48 && b < 58) {
                        parser.hasParam = true;
                        parser.param = b - 48;
                        parser.phase = ParserPhase.CSI_PARAM;
                    } else if (b == 59) {
                        parser.params.add(Integer.valueOf(0));
                        parser.phase = ParserPhase.CSI_PARAM;
                    } else if (b == 60 || b == 61 || b == 62 || b == 63) {
                        // Private parameter prefix
                        parser.intermediate = (char) b;
                        parser.phase = ParserPhase.CSI_PARAM;
                    } else if (b >= 32 && b < 48) {
                        parser.intermediate = (char) b;
                        parser.phase = ParserPhase.CSI_INTERMEDIATE;
                    } else if (b >= 64 && b < 127) {
                        dispatch.invoke(new CsiDispatch(new int[0], null, (char) b));
                        parser.phase = ParserPhase.GROUND;
                    } else if (b == 27) {
                        parser.phase = ParserPhase.ESCAPE;
                    } else {
                        parser.phase = ParserPhase.GROUND;
                    }
                    break;

                case CSI_PARAM:
                    if (b >= 48 && b < 58) {
                        // Digits build a decimal value. For ESC [ 1 ; 3 2 m, the ';' stores 1, '3'
                        // then '2' build 32, and 'm' stores 32 and dispatches params [1, 32] with
                        // final 'm'.
                        parser.param = (parser.param * 10) + b - 48;
                        parser.hasParam = true;
                    } else if (b == 59) {
                        parser.params.add(Integer.valueOf(parser.hasParam ? parser.param : 0));
                        parser.param = 0;
                        parser.hasParam = false;
                    } else if (b >= 60 && b < 64) {
                        // Intermediate
                        if (parser.intermediate == null) {
                            // Only the first prefix or intermediate byte is kept; later ones are
                            // ignored.
                            parser.intermediate = (char) b;
                        }
                    } else if (b >= 32 && b < 48) {
                        // The pending parameter is flushed before moving to the intermediate
                        // phase, so the final byte there dispatches every parameter already read.
                        if (parser.hasParam) {
                            parser.params.add(Integer.valueOf(parser.param));
                            parser.param = 0;
                            parser.hasParam = false;
                        }
                        if (parser.intermediate == null) {
                            parser.intermediate = (char) b;
                        }
                        parser.phase = ParserPhase.CSI_INTERMEDIATE;
                    } else if (b >= 64 && b < 127) {
                        if (parser.hasParam) {
                            parser.params.add(Integer.valueOf(parser.param));
                        }
                        // params is copied into an int array here; the list itself is cleared only
                        // at the next ESC [.
                        dispatch.invoke(new CsiDispatch(UtilsKt.toIntArray(parser.params), parser.intermediate, (char) b));
                        parser.phase = ParserPhase.GROUND;
                    } else if (b == 27) {
                        parser.phase = ParserPhase.ESCAPE;
                    } else {
                        parser.phase = ParserPhase.GROUND;
                    }
                    break;

                // Later intermediate bytes are skipped, and a final byte from 64 to 126 dispatches
                // with the parameters collected so far.
                case CSI_INTERMEDIATE:
                    if (b >= 32 && b < 48) {
                        // More intermediates
                    } else if (b >= 64 && b < 127) {
                        if (parser.hasParam) {
                            parser.params.add(Integer.valueOf(parser.param));
                        }
                        dispatch.invoke(new CsiDispatch(UtilsKt.toIntArray(parser.params), parser.intermediate, (char) b));
                        parser.phase = ParserPhase.GROUND;
                    } else if (b == 27) {
                        parser.phase = ParserPhase.ESCAPE;
                    } else {
                        parser.phase = ParserPhase.GROUND;
                    }
                    break;

                // Digits before the ';' build the OSC number, so ESC ] 2 ; sets oscParam to 2 and
                // moves on to the text.
                case OSC_PARAM:
                    if (b >= 48 && b < 58) {
                        parser.oscParam = (parser.oscParam * 10) + b - 48;
                    } else if (b == 59) {
                        parser.phase = ParserPhase.OSC_STRING;
                    } else if (b == 7) {
                        dispatch.invoke(new OscEvent(parser.oscParam, parser.oscString.toString()));
                        parser.phase = ParserPhase.GROUND;
                    } else if (b == 27) {
                        // ESC both ends the OSC and starts a new escape. The backslash of an
                        // ESC-backslash terminator then arrives in ESCAPE and is dispatched as an
                        // EscDispatch of that character.
                        dispatch.invoke(new OscEvent(parser.oscParam, parser.oscString.toString()));
                        parser.phase = ParserPhase.ESCAPE;
                    } else {
                        // Any other byte abandons the OSC without dispatching it.
                        parser.phase = ParserPhase.GROUND;
                    }
                    break;

                case OSC_STRING:
                    // The same BEL and ESC terminators apply as in OSC_PARAM.
                    if (b == 7) {
                        dispatch.invoke(new OscEvent(parser.oscParam, parser.oscString.toString()));
                        parser.phase = ParserPhase.GROUND;
                    } else if (b == 27) {
                        dispatch.invoke(new OscEvent(parser.oscParam, parser.oscString.toString()));
                        parser.phase = ParserPhase.ESCAPE;
                    } else if (b >= 192 && b < 248) {
                        // UTF-8 lead byte inside the OSC string
                        utf8Buffer[0] = (byte) b;
                        // Lead bytes 192..247 start a UTF-8 sequence, and the continuation
                        // handling above appends the decoded code point to the text.
                        parser.utf8Count = 1;
                        parser.utf8Remaining = b < 224 ? 1 : (b < 240 ? 2 : 3);
                    } else if ((b >= 32 && b < 127) || (b >= 128 && b < 256)) {
                        // Printable ASCII, and bytes 128..191 or 248..255 that no UTF-8 sequence
                        // claims, are appended as the char with the same value; all other control
                        // bytes are dropped.
                        parser.oscString.append((char) b);
                    }
                    break;

                default:
                    // Reached only for a phase that this switch has no case for.
                    throw new NoMatchingBranchException(0);
            }
        }

        // Bump revision so observers pick up the change
        MutableState observableState = emulator.revision;
        // Happens once per call, after all the bytes have been processed, and still happens when
        // the array is empty.
        observableState.setValue(((Long) observableState.getValue()).longValue() + 1);
    }

    /** The name the terminal screen's reset action calls processBytes by. */
    public static void feed(TerminalEmulator emulator, byte[] bytes) {
        processBytes(emulator, bytes);
    }

    /** The name the terminal panel's clear action calls processBytes by. */
    public static void send(TerminalEmulator emulator, byte[] bytes) {
        processBytes(emulator, bytes);
    }

    /** The name the output collector calls processBytes by, on the emulator itself. */
    public final void processTerminalData(byte[] bytes) {
        processBytes(this, bytes);
    }

    public final void clearSelection() {
        MutableState observableState = selection;
        // Only a non-null selection is cleared and counted as a change, so repeated calls leave
        // revision alone.
        if (observableState.getValue() != null) {
            observableState.setValue(null);
            MutableState observableState2 = revision;
            observableState2.setValue(((Long) observableState2.getValue()).longValue() + 1);
        }
    }

    public final CellGrid activeBuffer() {
        return alternateScreen ? alternateBuffer : primaryBuffer;
    }

    /**
     * Reads the color that follows the parameter at index i and returns the index of the last
     * parameter it used. With [38, 5, 196] and i = 0, the foreground becomes IndexedColor(196) and
     * 2 is returned; [38, 2, 255, 128, 0] sets RgbColor(255, 128, 0) and returns 4.
     */
    public final int parseExtendedColor(int[] params, int i, boolean isForeground) {
        // Nothing follows index i, so nothing is consumed.
        if (i + 1 >= params.length) {
            return i;
        }
        int colorType = params[i + 1];
        if (colorType == 5) {
            // 256-color mode: 38;5;N
            if (i + 2 >= params.length) {
                // A 5 without its index, or a 2 with fewer than three components such as [38, 2,
                // 1, 2], consumes only the type and leaves the colors unchanged.
                return i + 1;
            }
            // Values outside 0..255 are clamped by coerceIn, so 300 becomes 255.
            int n = MathUtils.coerceIn(params[i + 2], 0, 255);
            IndexedColor c = new IndexedColor(n);
            if (isForeground) colors.foreground = c;
            else colors.background = c;
            return i + 2;
        }
        if (colorType == 2) {
            // True-color mode: 38;2;R;G;B
            if (i + 4 >= params.length) {
                return i + 1;
            }
            int r = MathUtils.coerceIn(params[i + 2], 0, 255);
            int g = MathUtils.coerceIn(params[i + 3], 0, 255);
            int b = MathUtils.coerceIn(params[i + 4], 0, 255);
            RgbColor c = new RgbColor(r, g, b);
            if (isForeground) colors.foreground = c;
            else colors.background = c;
            return i + 4;
        }
        // Any other color type consumes nothing after i.
        return i;
    }

    public final void setScrollOffset(int offset) {
        // The bound follows the active buffer, so while the alternate grid is shown its history
        // sets the limit.
        int maxOffset = activeBuffer().history.count;
        // With a history count of 100, an offset of 150 becomes 100 and -5 becomes 0; revision
        // changes only when the clamped value differs from the current one.
        int clamped = MathUtils.coerceIn(offset, 0, maxOffset);
        if (this.scrollOffset != clamped) {
            this.scrollOffset = clamped;
            MutableState observableState = revision;
            observableState.setValue(((Long) observableState.getValue()).longValue() + 1);
        }
    }

    public final void setSelection(int startCol, int startRow, int endCol, int endRow) {
        // Always stores a new array and increments revision, even when the coordinates are the
        // same.
        selection.setValue(new int[]{startCol, startRow, endCol, endRow});
        MutableState observableState = revision;
        observableState.setValue(((Long) observableState.getValue()).longValue() + 1);
    }

    public final List getVisibleLines() {
        CellGrid buffer = activeBuffer();

        // At the live position the grid's rows are returned as they are, without padding or
        // trimming to columns.
        if (scrollOffset == 0) {
            return ArrayUtils.toList(buffer.cells);
        }

        // Combine history and cells
        RingBuffer history = buffer.history;
        int historySize = history.size();
        int startRow = Math.max(0, buffer.cells.length + historySize - rows - scrollOffset);
        List result = new ArrayList<>(rows);

        for (int row = startRow; row < startRow + rows; row++) {
            if (row < historySize) {
                // History lines can have a different width, so they are padded with Cell.EMPTY or
                // cut down to columns.
                Cell[] line = (Cell[]) history.get(row);
                // Pad or trim to current width
                if (line.length < columns) {
                    Cell[] padded = new Cell[columns];
                    for (int c = 0; c < columns; c++) {
                        padded[c] = c < line.length ? line[c] : Cell.EMPTY;
                    }
                    line = padded;
                } else if (line.length > columns) {
                    Cell[] trimmed = new Cell[columns];
                    for (int c = 0; c < columns; c++) {
                        trimmed[c] = line[c];
                    }
                    line = trimmed;
                }
                result.add(line);
            } else {
                int cellRow = row - historySize;
                if (cellRow < buffer.cells.length) {
                    // Grid rows are added as the grid's own arrays, not copies.
                    result.add(buffer.cells[cellRow]);
                } else {
                    // Positions past the last grid row become blank lines of columns cells.
                    Cell[] empty = new Cell[columns];
                    for (int c = 0; c < columns; c++) {
                        empty[c] = Cell.EMPTY;
                    }
                    result.add(empty);
                }
            }
        }

        return result;
    }
}
