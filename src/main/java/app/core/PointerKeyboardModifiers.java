/*
 * A single packed int of modifier flags wrapped as a value; two instances are equal exactly when
 * their packed ints are equal.
 */
package app.core;

/** Packed keyboard modifier flags of a pointer event. */
public final class PointerKeyboardModifiers {
    public final int packedValue;

    public PointerKeyboardModifiers(int packedValue) {
        this.packedValue = packedValue;
    }

    @Override
    public boolean equals(Object other) {
        return (other instanceof PointerKeyboardModifiers) && this.packedValue == ((PointerKeyboardModifiers) other).packedValue;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the int itself, so the hash is the packed value.
        return Integer.hashCode(this.packedValue);
    }

    @Override
    public String toString() {
        return "PointerKeyboardModifiers(packedValue=" + this.packedValue + ")";
    }
}
