package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

/**
 * Click actions that write a fixed index into an Int state; kind picks the index. Written from its one
 * caller, ComposeContentLambda6 kind 5: a two-segment SingleChoiceSegmentedButtonRow whose first
 * segment is selected while the state holds 0 (its action is kind 15) and whose second segment is
 * selected while it holds 1 (kind 16). Other kinds are built by no file.
 */
public final class IndexSetterAction implements Thunk {
    public final MutableState state;
    public final int kind;

    public IndexSetterAction(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 15:
                this.state.setValue(0);
                return Unit.INSTANCE;
            case 16:
                this.state.setValue(1);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("IndexSetterAction kind " + this.kind);
        }
    }
}
