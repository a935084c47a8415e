/*
 * Holds one float constant rebuilt from its raw IEEE 754 bit pattern.
 */
package app.core;

public abstract class HalfFloatConstants {
    public static final float HALF = Float.intBitsToFloat(1056964608);
}
