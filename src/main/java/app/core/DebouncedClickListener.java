package app.core;

public final class DebouncedClickListener extends DebounceBase {
    public final MutableState2 actionState;

    public DebouncedClickListener(MutableState2 mutableState2, boolean z) {
        super(z);
        this.actionState = mutableState2;
    }

    /**
     * The action is read when triggered, so whatever actionState holds at that moment runs.
     */
    @Override
    public final void onTriggered() {
        ((Action0) this.actionState.getValue()).invoke();
    }
}
