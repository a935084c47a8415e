/*
 * Runs one of two actions. In clearing mode it writes a text value into textState; otherwise it
 * sets expandedState to false and then calls the item's callback.
 */
package app.core;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class ResetFieldAction implements Thunk {
    public final boolean clearing;
    public final boolean keepText;
    public final EditableTextItem state;
    public final MutableState textState;
    public final MutableState expandedState;

    public ResetFieldAction(boolean clearing, boolean keepText, EditableTextItem state,
                            MutableState textState, MutableState expandedState) {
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
            // keepText true writes null into textState, and false copies state.text; for example,
            // text "abc" becomes the new value.
            String text = keepText ? null : state.text;
            textState.setValue(text);
        } else {
            // Collapsing first means the callback already sees expandedState as false.
            expandedState.setValue(Boolean.FALSE);
            state.callback.invoke();
        }
        return Unit.INSTANCE;
    }
}
