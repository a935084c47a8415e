/*
 * Holds two shared constants: an int zero and a long built by PackedValues.pack from four zeros.
 */
package app.chat;

public abstract class Constants {
    public static final int zero = 0;
    public static final long zeroLong = PackedValues.pack(0, 0, 0, 0);
}
