/*
 * Thunk that, when invoked, passes a ModelGroup's id to a one-argument callback and returns Unit;
 * both values of kind run the same code.
 */
package app.core;
import kotlin.Unit;

public final class DeferredCallback implements Thunk {
    public final int kind;
    public final UnaryFunction callback;
    public final ModelGroup source;

    public DeferredCallback(UnaryFunction function, ModelGroup node, int kind) {
        this.kind = kind;
        this.callback = function;
        this.source = node;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                UnaryFunction function = callback;
                // The id is read when invoked, not when this object is constructed.
                String id = source.id;
                function.invoke(id);
                return Unit.INSTANCE;
            }
            default: {
                UnaryFunction function = callback;
                String id = source.id;
                function.invoke(id);
                return Unit.INSTANCE;
            }
        }
    }
}
