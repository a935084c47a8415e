package app.core;

/**
 * Clearing writes to textState; otherwise it collapses the field and runs the item's callback.
 */
public final class ResetFieldAction implements Thunk {
    public final boolean clearing;
    public final boolean keepText;
    public final EditableTextItem state;
    public final MutableState2 textState;
    public final MutableState2 expandedState;

    public ResetFieldAction(boolean clearing, boolean keepText, EditableTextItem state,
                            MutableState2 textState, MutableState2 expandedState) {
        this.clearing = clearing;
        this.keepText = keepText;
        this.state = state;
        this.textState = textState;
        this.expandedState = expandedState;
    }

    @Override
    public final Object invoke() {
        EditableTextItem state = this.state;
        if (clearing) {
            // keepText true writes null; false writes the item's current text.
            String text = keepText ? null : state.text;
            textState.setValue(text);
        } else {
            // The field collapses before the callback runs, so the callback already sees it
            // collapsed.
            expandedState.setValue(Boolean.FALSE);
            state.callback.invoke();
        }
        return Unit.INSTANCE;
    }
}
