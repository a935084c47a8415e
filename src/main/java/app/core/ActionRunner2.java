/*
 * Wraps a one-argument callback and a Compose state so that invoke runs the callback in one of two
 * ways, picked by k. Every k except 3 passes the state's current value, cast to String, to the
 * callback. k 3 passes null to the callback and then sets the state to false.
 */
package app.core;
import androidx.compose.runtime.MutableState;

import java.util.List;
import kotlin.Unit;

public final class ActionRunner2 implements Thunk {
    public final int k;
    public final UnaryFunction action;
    public final MutableState valueState;

    public ActionRunner2(UnaryFunction unaryFunction, MutableState mutableState2, int i) {
        this.k = i;
        this.action = unaryFunction;
        this.valueState = mutableState2;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        UnaryFunction unaryFunction = this.action;
        MutableState mutableState2 = this.valueState;
        // k is fixed at construction. Cases 0, 1, 2 and default all behave the same, so only 3
        // changes the outcome, and with 3 the state is used as a Boolean flag.
        switch (this.k) {
            case 0:
                unaryFunction.invoke((String) mutableState2.getValue());
                return unit;
            case 1: {
                unaryFunction.invoke((String) mutableState2.getValue());
                return unit;
            }
            case 2: {
                unaryFunction.invoke((String) mutableState2.getValue());
                return unit;
            }
            case 3:
                unaryFunction.invoke(null);
                mutableState2.setValue(Boolean.FALSE);
                return unit;
            default:
                unaryFunction.invoke((String) mutableState2.getValue());
                return unit;
        }
    }
}
