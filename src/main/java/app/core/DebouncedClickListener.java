/*
 * Back-press callback that runs the function held in a Compose state.
 */
package app.core;
import androidx.activity.OnBackPressedCallback;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class DebouncedClickListener extends OnBackPressedCallback {
    public final MutableState actionState;

    public DebouncedClickListener(MutableState mutableState2, boolean z) {
        super(z);
        this.actionState = mutableState2;
    }

    /**
     * Reads the state on each press, so storing a new Function0 changes the action without
     * re-registering the callback.
     */
    @Override
    public final void handleOnBackPressed() {
        ((Function0) this.actionState.getValue()).invoke();
    }
}
