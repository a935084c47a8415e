/*
 * Three thunks over one TextFieldState, chosen by kind. Kind 0 reports whether editing is allowed,
 * which is the negation of locked. Kind 1 selects the whole text. Any other kind calls the
 * onFocusLost callback if one is set.
 */
package app.core;
import androidx.compose.ui.text.input.TextFieldValue;

import androidx.compose.foundation.text.input.TextFieldState;

import androidx.compose.ui.text.TextRange;
import kotlin.Unit;

public final class TextFieldEditor implements Thunk {
    public final int kind;
    public final TextFieldState editor;

    public TextFieldEditor(TextFieldState editor, int kind) {
        this.kind = kind;
        this.editor = editor;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Boolean.valueOf(!this.editor.locked);
            case 1:
                TextFieldState textFieldState = this.editor;
                // Select the whole text.
                TextFieldValue selectAll = TextFieldState.createTextFieldValue(textFieldState.currentValue().annotatedString, RangeUtils.pack(0, textFieldState.currentValue().annotatedString.text.length()));
                // The external listener sees the new value first. After that, the local
                // selectionState and a copy of value carrying the same selection are updated, and
                // notifyValueChanged comes last.
                textFieldState.onValueChange.invoke(selectAll);
                long j = selectAll.selection;
                textFieldState.selectionState = new TextRange(j);
                textFieldState.value = TextFieldValue.copy$default(textFieldState.value, null, j, 5);
                textFieldState.notifyValueChanged(true);
                return Unit.INSTANCE;
            default:
                Thunk thunk = this.editor.onFocusLost;
                // When no focus-lost callback is registered, this kind does nothing and returns
                // Unit.
                if (thunk != null) {
                    thunk.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
