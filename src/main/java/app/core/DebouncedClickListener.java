package app.core;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class DebouncedClickListener extends DebounceBase {
    public final MutableState actionState;

    public DebouncedClickListener(MutableState mutableState2, boolean z) {
        super(z);
        this.actionState = mutableState2;
    }

    /**
     * The action is read when triggered, so whatever actionState holds at that moment runs.
     */
    @Override
    public final void onTriggered() {
        ((Function0) this.actionState.getValue()).invoke();
    }
}
