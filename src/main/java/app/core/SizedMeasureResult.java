/*
 * Stores two ints, a map and a UnaryFunction given at construction, and returns them through the
 * MeasureResult getters. Each getter switches on kind, but every branch returns the same field, so
 * the value of kind never changes what a getter yields.
 */
package app.core;

import androidx.compose.ui.layout.MeasureResult;

import java.util.Map;

public final class SizedMeasureResult implements MeasureResult {
    public final int kind;
    public final int firstValue;
    public final int secondValue;
    public final Map entries;
    public final UnaryFunction mapper;

    /**
     * kind comes last in the argument list but is assigned first. All five fields are final, so
     * each one keeps its constructor value for the life of the object.
     */
    public SizedMeasureResult(int firstValue, int secondValue, Map entries, UnaryFunction mapper, int kind) {
        this.kind = kind;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.entries = entries;
        this.mapper = mapper;
    }

    private final void doNothing() {
    }

    private final void doNothingElse() {
    }

    @Override
    public final Map getEntries() {
        // Both branches return entries, so kind 0 and any other kind give the same map. The
        // getters for the two ints and the mapper below follow the same pattern.
        switch (this.kind) {
            case 0:
                return this.entries;
            default:
                return this.entries;
        }
    }

    @Override
    public final void place() {
        int kindValue = this.kind;
    }

    @Override
    public final int getSecondValue() {
        switch (this.kind) {
            case 0:
                return this.secondValue;
            default:
                return this.secondValue;
        }
    }

    @Override
    public final UnaryFunction getMapper() {
        switch (this.kind) {
            case 0:
                return this.mapper;
            default:
                return this.mapper;
        }
    }

    @Override
    public final int getFirstValue() {
        switch (this.kind) {
            case 0:
                return this.firstValue;
            default:
                return this.firstValue;
        }
    }
}
