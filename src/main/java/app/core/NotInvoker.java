/*
 * Wraps a callback so that invoking it calls the callback with the inverse of negated and returns
 * Unit. The tag selects a switch branch, but every branch, including default for unknown tags,
 * makes the same call. The result is callback(true) when negated is false and callback(false) when
 * it is true.
 */
package app.core;
import kotlin.Unit;

public final class NotInvoker implements Thunk {
    public final int tag;
    public final UnaryFunction callback;
    public final boolean negated;

    /**
     * The argument order differs from the field order: tag comes last.
     */
    public NotInvoker(UnaryFunction callback, boolean negated, int tag) {
        this.tag = tag;
        this.callback = callback;
        this.negated = negated;
    }

    @Override
    public final Object invoke() {
        Boolean value;
        switch (tag) {
            case 0: {
                value = !negated;
                callback.invoke(value);
                return Unit.INSTANCE;
            }
            case 1: {
                value = !negated;
                callback.invoke(value);
                return Unit.INSTANCE;
            }
            case 2: {
                value = !negated;
                callback.invoke(value);
                return Unit.INSTANCE;
            }
            case 3: {
                value = !negated;
                callback.invoke(value);
                return Unit.INSTANCE;
            }
            default: {
                value = !negated;
                callback.invoke(value);
                return Unit.INSTANCE;
            }
        }
    }
}
