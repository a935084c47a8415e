/*
 * Serves as a measure scope by pairing a Density with a fixed LayoutDirection. Each
 * unit-conversion method forwards to the wrapped Density, and getLayoutDirection returns the
 * stored direction. i0 clamps and range-checks a width and height, then wraps them with the map
 * and a UnaryFunction in a SizedMeasureResult.
 */
package app.core;

import androidx.compose.ui.unit.LayoutDirection;

import androidx.compose.ui.unit.Density;


import java.util.Map;

public final class MeasureScopeDelegate implements LayoutMeasurer2, Density {
    /**
     * Every density and font-scale answer comes from this object; this class adds no values of its
     * own.
     */
    public final Density delegate;
    /**
     * Returned exactly as given; it is not taken from the delegate.
     */
    public final LayoutDirection layoutDirection;

    public MeasureScopeDelegate(Density delegate, LayoutDirection layoutDirection) {
        this.delegate = delegate;
        this.layoutDirection = layoutDirection;
    }

    /**
     * This method and each forwarder like it return exactly what the delegate returns for the same
     * argument.
     */
    @Override
    public final long A(long j) {
        long result = this.delegate.A(j);
        return result;
    }

    @Override
    public final float C(float f) {
        float result = this.delegate.C(f);
        return result;
    }

    @Override
    public final float D0(int i) {
        float result = this.delegate.D0(i);
        return result;
    }

    @Override
    public final float H0(float f) {
        float result = this.delegate.H0(f);
        return result;
    }

    @Override
    public final int V(long j) {
        int result = this.delegate.V(j);
        return result;
    }

    @Override
    public final float W(long j) {
        float result = this.delegate.W(j);
        return result;
    }

    @Override
    public final float c() {
        float result = this.delegate.c();
        return result;
    }

    @Override
    public final int c0(float f) {
        int result = this.delegate.c0(f);
        return result;
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return this.layoutDirection;
    }

    @Override
    public final PlacementResult i0(int i, int i2, Map map, UnaryFunction unaryFunction, UnaryFunction unaryFunction2) {
        // Negative sizes are clamped to 0 before the range check, so a width of -5 is treated as 0
        // rather than rejected.
        if (i < 0) {
            i = 0;
        }
        if (i2 < 0) {
            i2 = 0;
        }
        // The mask -16777216 selects every bit above the low 24. Any dimension over 16777215 (2^24
        // - 1) trips the check: 16777216 has bit 24 set and fails, while 16777215 passes.
        if (((i & -16777216) != 0) || ((i2 & -16777216) != 0)) {
            // The message reports the clamped values, not the ones the caller passed.
            ThrowHelpers.throwIllegalState(new StringBuilder("Size(").append(i).append(" x ").append(i2).append(") is out of range. Each dimension must be between 0 and 16777215.").toString());
        }
        // The result keeps the width, height, map and the first UnaryFunction, plus the constant 1
        // passed as the last argument.
        SizedMeasureResult holder = new SizedMeasureResult(i, i2, map, unaryFunction, 1);
        return holder;
    }

    @Override
    public final float l() {
        float result = this.delegate.l();
        return result;
    }

    @Override
    public final long m0(long j) {
        long result = this.delegate.m0(j);
        return result;
    }

    @Override
    public final float q0(long j) {
        float result = this.delegate.q0(j);
        return result;
    }

    @Override
    public final boolean w() {
        boolean result = this.delegate.w();
        return result;
    }

    @Override
    public final long x0(float f) {
        long result = this.delegate.x0(f);
        return result;
    }

    @Override
    public final long z(float f) {
        long result = this.delegate.z(f);
        return result;
    }
}
