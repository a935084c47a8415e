/*
 * Wraps a Kotlin Lambda as a DoubleUnaryOperator: applyAsDouble boxes the argument, passes it to
 * the lambda cast to V31, and unboxes the returned Number.
 */
package app.core;

import app.core.V31;
import kotlin.jvm.internal.Lambda;

import java.util.function.DoubleUnaryOperator;

/**
 * Adapts a one-argument function to {@link DoubleUnaryOperator}; every kind delegates the same way.
 */
public final class DoubleFunctionAdapter implements DoubleUnaryOperator {
    public final int kind;
    public final Lambda function;

    public DoubleFunctionAdapter(Lambda lambda, int flags) {
        this.kind = flags;
        this.function = lambda;
    }

    @Override
    public final double applyAsDouble(double d) {
        switch (this.kind) {
            case 0:
                // A null return fails with NullPointerException at doubleValue(), and a non-Number
                // return fails with ClassCastException.
                return ((Number) ((V31) this.function).invoke(Double.valueOf(d))).doubleValue();
            default:
                return ((Number) ((V31) this.function).invoke(Double.valueOf(d))).doubleValue();
        }
    }
}
