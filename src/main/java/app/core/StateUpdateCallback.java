package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

/**
 * Value-change callbacks that store the new value in a state; kind picks the caller. Written from its
 * one caller, ComposeContentLambda6 kind 18: the onValueChange of an outlined text field that shows
 * the state's string (kind 28). Other kinds are built by no file.
 */
public final class StateUpdateCallback implements UnaryFunction {
    public final MutableState state;
    public final int kind;

    public StateUpdateCallback(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 28:
                this.state.setValue((String) value);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("StateUpdateCallback kind " + this.kind);
        }
    }
}
