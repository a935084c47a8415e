package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

/**
 * The list-detail screen's back handler while the floating pane is visible and no detail is open (its caller,
 * ListDetailScreenKt, names it BackToggle, kind 29): hides the floating pane. The same screen's other
 * (MutableState, int) actions on that pane, hide (kind 0) and show (kind 1), are StateSetterAction's kinds 0 and 1;
 * kind 29 is not one of StateSetterAction's, whose default sets null where this state holds a Boolean.
 */
public final class FloatingToggle implements Thunk {
    public final MutableState state;
    public final int kind;

    public FloatingToggle(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 29:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("FloatingToggle kind " + this.kind);
        }
    }
}
