/*
 * Callback that subtracts each incoming float from a shared FloatRef and forwards the updated
 * remainder to another callback.
 */
package app.core;
import kotlin.jvm.internal.Ref.FloatRef;
import kotlin.Unit;

public final class FloatSubtractor implements UnaryFunction {
    public final int kind;
    public final FloatRef target;
    public final UnaryFunction callback;

    public FloatSubtractor(FloatRef floatRef, UnaryFunction unaryFunction, int kind) {
        this.kind = kind;
        this.target = floatRef;
        this.callback = unaryFunction;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        float floatValue = (Float) obj;
        // Both branches do the same work: with element 10 and an input of 4, element becomes 6 and
        // 6 is passed on. The input must be a Float, or the unboxing cast fails.
        switch (i) {
            case 0: {
                Float remaining = this.target.element -= floatValue;
                this.callback.invoke(remaining);
                return Unit.INSTANCE;
            }
            default: {
                Float remaining = this.target.element -= floatValue;
                this.callback.invoke(remaining);
                return Unit.INSTANCE;
            }
        }
    }
}
