/*
 * Mutable single-component vector implementing ph. Index 0 reads and writes value; any other index
 * reads 0 and ignores writes. b reports one component, c returns a new zeroed vector, and d zeroes
 * this one in place.
 */
package app.core;

import app.core.ph;

public final class FloatVector1D extends ph {
    public float value;

    public FloatVector1D(float f) {
        this.value = f;
    }

    public final boolean equals(Object obj) {
        // Compares the primitive floats with !=, so a vector whose value is NaN is unequal even to
        // itself.
        if (!(obj instanceof FloatVector1D) || ((FloatVector1D) obj).value != this.value) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Float.hashCode(this.value);
    }

    public final String toString() {
        return "AnimationVector1D: value = " + this.value;
    }

    @Override
    public final float a(int i) {
        if (i == 0) {
            return this.value;
        }
        return 0.0f;
    }

    @Override
    public final int b() {
        return 1;
    }

    @Override
    public final ph c() {
        return new FloatVector1D(0.0f);
    }

    @Override
    public final void d() {
        this.value = 0.0f;
    }

    @Override
    public final void e(float f, int i) {
        if (i == 0) {
            this.value = f;
        }
    }
}
