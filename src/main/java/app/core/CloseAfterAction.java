/*
 * Runs a stored action and then closes the Bz1 argument, unless a condition thunk returns false.
 * Both switch branches run the same steps, so the result does not depend on kind.
 */
package app.core;

import app.core.Bz1;
import kotlin.Unit;

public final class CloseAfterAction implements UnaryFunction {
    public final Thunk action;
    public final int kind;
    public final Thunk condition;

    public CloseAfterAction(Thunk action, Thunk condition, int kind) {
        this.kind = kind;
        this.action = action;
        this.condition = condition;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        // This cast comes before the action, so an argument that is not a Bz1 throws
        // ClassCastException and the action never runs.
        Bz1 closeable = (Bz1) obj;
        switch (kind) {
            case 0:
                this.action.invoke();
                Thunk thunk = this.condition;
                // A null condition means always close. A non-null condition must return a Boolean,
                // or the cast throws ClassCastException after the action has already run.
                if (thunk != null ? ((Boolean) thunk.invoke()).booleanValue() : true) {
                    closeable.close();
                }
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                Thunk thunk2 = this.condition;
                if (thunk2 != null ? ((Boolean) thunk2.invoke()).booleanValue() : true) {
                    closeable.close();
                }
                return Unit.INSTANCE;
        }
    }
}
