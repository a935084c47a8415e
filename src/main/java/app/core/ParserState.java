package app.core;

import java.util.ArrayList;

/**
 * Mutable parser cursor. It starts in the GROUND phase, and scratch holds at most four bytes.
 */
public final class ParserState {
    public int start;
    public int end;
    public int depth;
    public int column;
    public boolean escaped;
    public Character pendingChar;
    public ParserPhase phase = ParserPhase.GROUND;
    public final ArrayList tokens = new ArrayList();
    public final StringBuilder buffer = new StringBuilder();
    public final byte[] scratch = new byte[4];
}
