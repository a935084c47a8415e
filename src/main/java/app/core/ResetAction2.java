/*
 * Thunk that hands the holder's current value to the callback and resets the Boolean state to
 * false, returning Unit. With kind 0 the callback runs first, so a callback that reads the state
 * still sees its old value; any other kind clears the state before the callback.
 */
package app.core;
import androidx.compose.runtime.MutableState;

import java.util.List;
import kotlin.Unit;

// Clears the flag state and passes the holder's value to the callback; the order depends on kind.
public final class ResetAction2 implements Thunk {
    public final int kind;
    public final UnaryFunction callback;
    public final ModelGroup holder;
    public final MutableState state;

    public ResetAction2(UnaryFunction unaryFunction, ModelGroup modelGroup, MutableState mutableState2, int i) {
        this.kind = i;
        this.callback = unaryFunction;
        this.holder = modelGroup;
        this.state = mutableState2;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        UnaryFunction callback = this.callback;
        ModelGroup holder = this.holder;
        MutableState state = this.state;
        switch (this.kind) {
            case 0:
                // holder.value is read when the thunk runs, not when it was built.
                callback.invoke(holder.value);
                List modelItems = ModelUiKt.items;
                state.setValue(Boolean.FALSE);
                return unit;
            default:
                List sessionItems = SessionListKt.items;
                state.setValue(Boolean.FALSE);
                callback.invoke(holder.value);
                return unit;
        }
    }
}
