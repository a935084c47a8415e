package app.core;

/** Shared empty long array. */
public abstract class EmptyLongs {
    public static final long[] EMPTY;

    static {
        new LongCollection(0);
        // Zero-length, so one shared instance can never carry writes between users.
        EMPTY = new long[0];
    }
}
