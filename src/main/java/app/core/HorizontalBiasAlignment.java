/*
 * Horizontal alignment from one bias value; equality, hash and the Horizontal(bias=…) text all
 * depend on bias alone.
 */
package app.core;

import androidx.compose.ui.unit.LayoutDirection;

public final class HorizontalBiasAlignment implements Jb {
    public final float bias;

    public HorizontalBiasAlignment(float f) {
        this.bias = f;
    }

    @Override
    public final int a(int i, int i2, LayoutDirection layoutDirection) {
        // The offset is Xy0.a of 1, the bias and half the free space, with layout direction
        // unused; i = 40 and i2 = 100 pass 30.0f.
        return Xy0.a(1, this.bias, (i2 - i) / 2.0f);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof HorizontalBiasAlignment) {
            return Float.compare(this.bias, ((HorizontalBiasAlignment) obj).bias) == 0;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.bias);
    }

    @Override
    public final String toString() {
        return ComposeAndTextHelpers.j(new StringBuilder("Horizontal(bias="), this.bias, ')');
    }
}
