package app.core;

/** Bit tests on the attribute flags of terminal cells. */
public final class FlagUtils {
    private FlagUtils() {}

    public static boolean hasFlag(int flags, int flag) {
        return (flags & flag) != 0;
    }
}
