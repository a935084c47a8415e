package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

/**
 * The list-detail screen's actions on the floating pane's visibility (R8-merged (MutableState, int) Function0; the
 * callers name its kinds BackToggle, FloatingToggle and CallbackFactoryTwo), all over ListDetailScreenKt's
 * floatingVisible state (false at first): kind 0 is the floating team pane's onClose (hides it), kind 1 the session
 * list's opener of the floating pane (PaneContent, single-pane layouts only: shows it), kind 29 the back handler that
 * is enabled only while the floating pane is visible and no detail is open (hides it).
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
            case 0:
            case 29:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("FloatingToggle kind " + this.kind);
        }
    }
}
