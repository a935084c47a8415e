/*
 * Thunk that applies the captured UnaryFunction to the captured ManagedModel and returns Unit.
 */
package app.core;
import kotlin.Unit;

public final class ForwardingAction implements Thunk {
    public final int kind;
    public final UnaryFunction action;
    public final ManagedModel argument;

    public ForwardingAction(UnaryFunction unaryFunction, ManagedModel model, int i) {
        this.kind = i;
        this.action = unaryFunction;
        this.argument = model;
    }

    @Override
    public final Object invoke() {
        // Every kind value takes the same path: the action is applied to the argument, and Unit is
        // returned.
        switch (this.kind) {
            case 0:
                this.action.invoke(this.argument);
                return Unit.INSTANCE;
            default:
                this.action.invoke(this.argument);
                return Unit.INSTANCE;
        }
    }
}
