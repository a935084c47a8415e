/*
 * Plain mutable record of parser progress: the phase (starting at GROUND), collected params, an
 * OSC text buffer and pending UTF-8 bytes.
 */
package app.core;

import java.util.ArrayList;

public final class ParserState {
    public int param;
    public int oscParam;
    public int utf8Count;
    public int utf8Remaining;
    public boolean hasParam;
    public Character intermediate;
    public ParserPhase phase = ParserPhase.GROUND;
    public final ArrayList params = new ArrayList();
    public final StringBuilder oscString = new StringBuilder();
    public final byte[] utf8Buffer = new byte[4];
}
