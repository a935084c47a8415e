package app.core;

import kotlin.jvm.functions.Function1;

import java.util.Map;

public final class DrawingAction implements Function1 {
    public final int kind;
    public final long value;

    public DrawingAction(int type, long color) {
        this.kind = type;
        this.value = color;
    }

    @Override
    public final Object invoke(Object obj) {
        long j = this.value;
        switch (this.kind) {
            case 3: {
                HistoryEntry timedEntry = (HistoryEntry) obj;
                return timedEntry.timestamp < j;
            }
            // The other kinds and the default branch wait in DrawingActionOther.java until the names they
            // use are in the build.
            default:
                throw new IllegalArgumentException("DrawingAction kind " + this.kind);
        }
    }
}
