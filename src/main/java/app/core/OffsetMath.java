package app.core;

/**
 * R8-merged class: the parent of small index values (KeyedIndex) that also holds static helpers
 * of several Kotlin files. validate checks an int argument the way Strings.requireNonZero does:
 * a zero throws.
 */
public class OffsetMath {
    public static void validate(int i) {
        if (i == 0) {
            throw new NullPointerException();
        }
    }
}
