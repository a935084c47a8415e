/*
 * Two constants: zero, and the value that PackedInts.pack(0, 0, 0, 15) returns.
 */
package app.core;

public abstract class ToolDefaults {
    public static final int NONE = 0;
    public static final long DEFAULT_FLAGS = PackedInts.pack(0, 0, 0, 15);
}
