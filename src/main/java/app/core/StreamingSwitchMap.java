/*
 * Lookup table that turns a StreamState position into a switch case number: positions 3, 4, 6, 5,
 * 2, 0 and 1 map to cases 1 through 7 in that order, and any other position stays 0.
 */
package app.core;

public abstract class StreamingSwitchMap {
    public static final int[] $SwitchMap$a$StreamState;

    static {
        // Sized from StreamState.values() so each constant has a slot; each write sits in its own
        // try block, so a NoSuchFieldError skips only that entry.
        int[] switchMap = new int[StreamState.values().length];
        try {
            StreamState state = StreamState.STREAMING;
            switchMap[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            StreamState state = StreamState.STREAMING;
            switchMap[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            StreamState state = StreamState.STREAMING;
            switchMap[6] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            StreamState state = StreamState.STREAMING;
            switchMap[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            StreamState state = StreamState.STREAMING;
            switchMap[2] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            StreamState state = StreamState.STREAMING;
            switchMap[0] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            StreamState state = StreamState.STREAMING;
            switchMap[1] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$a$StreamState = switchMap;
    }
}
