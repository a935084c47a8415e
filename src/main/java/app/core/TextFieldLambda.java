/*
 * Captures every argument of one TextField call so the call can be repeated with a new Composer,
 * in the Function2 form Compose uses to restart a composable. invoke passes the stored values in
 * their original order and adds only the composer and two recomputed changed-flag words.
 */
package app.core;

import androidx.compose.ui.Alignment;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class TextFieldLambda implements Function2 {
    public final String text;
    public final Thunk onValueChange;
    public final int minLines;
    public final Thunk placeholder;
    public final Thunk label;
    public final Thunk leadingIcon;
    public final Thunk trailingIcon;
    public final Thunk supportingText;
    public final Modifier colors;
    public final boolean enabled;
    public final int maxLines;
    public final boolean singleLine;
    public final Thunk visualTransformation;
    public final Thunk keyboardOptions;
    public final Thunk keyboardActions;
    public final int flags;
    public final int changed;
    public final int focus;

    /**
     * The parameter order mirrors TextField's arguments; many share the Thunk type, so a swapped
     * pair would compile and silently reach the wrong slot.
     */
    public TextFieldLambda(
            String text,
            Thunk onValueChange,
            int minLines,
            Thunk placeholder,
            Thunk label,
            Thunk leadingIcon,
            Thunk trailingIcon,
            Thunk supportingText,
            Modifier colors,
            boolean enabled,
            int maxLines,
            boolean singleLine,
            Thunk visualTransformation,
            Thunk keyboardOptions,
            Thunk keyboardActions,
            int flags,
            int changed,
            int focus) {
        this.text = text;
        this.onValueChange = onValueChange;
        this.minLines = minLines;
        this.placeholder = placeholder;
        this.label = label;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.supportingText = supportingText;
        this.colors = colors;
        this.enabled = enabled;
        this.maxLines = maxLines;
        this.singleLine = singleLine;
        this.visualTransformation = visualTransformation;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.flags = flags;
        this.changed = changed;
        this.focus = focus;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // flags is ORed with 1 before updateChangedFlags, changed is passed through
        // updateChangedFlags unmodified, and focus goes through raw as the final argument.
        int changedFlags = ActionTarget.updateChangedFlags(this.flags | 1);
        int changedFlags1 = ActionTarget.updateChangedFlags(this.changed);
        int i = this.focus;
        Alignment.TextField(
                this.text,
                this.onValueChange,
                this.minLines,
                this.placeholder,
                this.label,
                this.leadingIcon,
                this.trailingIcon,
                this.supportingText,
                this.colors,
                this.enabled,
                this.maxLines,
                this.singleLine,
                this.visualTransformation,
                this.keyboardOptions,
                this.keyboardActions,
                composer,
                changedFlags,
                changedFlags1,
                i);
        return Unit.INSTANCE;
    }
}
