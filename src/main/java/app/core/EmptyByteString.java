/*
 * Declares a single shared instance, EMPTY, of this ConstantBase subclass.
 */
package app.core;

public final class EmptyByteString extends ConstantBase {
    public static final EmptyByteString EMPTY = new EmptyByteString();
}
