// R8-merged helper class: each member calls the library function it stands for.
package app.core;

public final class PackedTextUnit {
    private PackedTextUnit() {
    }

    /** TextUnit.getValue of a packed TextUnit: the float in its low 32 bits. */
    public static float floatValue(long packed) { return Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL)); }
}
