/*
 * Holds every argument of an outlined text field and replays the call as a two-argument callback,
 * taking the Composer from its first argument. The kind field picks the overload: 0 calls
 * OutlinedTextFieldComposable.render with a TextFieldValue, and any other value calls renderText
 * with a String. Three saved masks travel with the call. The first is forced, the second is
 * re-derived without forcing, and the third is passed as stored.
 */
package app.core;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.material3.ButtonColors;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class DelegatingInvoker implements Function2 {
    public final SizeProvider border;
    public final UnaryFunction content;
    public final int defaultBits;
    public final boolean enabled;
    public final int extraBits;
    public final Brush2 interaction;
    /**
     * Ties the type of value to the branch: kind 0 requires a TextFieldValue and any other kind a
     * String, otherwise the cast in invoke throws ClassCastException.
     */
    public final int kind;
    public final boolean last;
    public final UnaryFunction leadingIcon;
    public final int lineSpacing;
    public final TripleFunction maxLines;
    public final int minLines;
    public final ButtonColors modifier;
    public final Modifier next;
    public final boolean second;
    public final TextStyle shape;
    public final CacheTask textStyle;
    public final SlotSet this$0;
    /**
     * Receives the constructor's changedBits and is passed as the second mask; defaultBits is
     * passed as the first.
     */
    public final int this$1;
    /**
     * Typed Object because both text field overloads share this class; it is cast only inside the
     * chosen branch.
     */
    public final Object value;

    public DelegatingInvoker(Object value, UnaryFunction content, Modifier next, boolean enabled, boolean last, TextStyle shape, ButtonColors modifier, SlotSet slotSet, boolean second, int minLines, int lineSpacing, SizeProvider border, UnaryFunction leadingIcon, CacheTask textStyle, Brush2 interaction, TripleFunction maxLines, int defaultBits, int changedBits, int extraBits, int kind) {
        this.kind = kind;
        this.value = value;
        this.content = content;
        this.next = next;
        this.enabled = enabled;
        this.last = last;
        this.shape = shape;
        this.modifier = modifier;
        this.this$0 = slotSet;
        this.second = second;
        this.minLines = minLines;
        this.lineSpacing = lineSpacing;
        this.border = border;
        this.leadingIcon = leadingIcon;
        this.textStyle = textStyle;
        this.interaction = interaction;
        this.maxLines = maxLines;
        this.defaultBits = defaultBits;
        this.this$1 = changedBits;
        this.extraBits = extraBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Only the first mask gets the lowest bit set, which forces recomposition; the
                // second goes through updateChangedFlags without it, and extraBits is passed raw.
                int spreadDefault = RecomposeScopeImplKt.updateChangedFlags(this.defaultBits | 1);
                int spreadChanged = RecomposeScopeImplKt.updateChangedFlags(this.this$1);
                UnaryFunction onChange = this.content;
                int extra = this.extraBits;
                // Arguments follow the constructor's order after value and onChange, so a field
                // added to one overload must be inserted at the same position in both calls and in
                // the constructor.
                OutlinedTextFieldComposable.render((TextFieldValue) this.value, onChange, this.next, this.enabled, this.last, this.shape, this.modifier, this.this$0, this.second, this.minLines, this.lineSpacing, this.border, this.leadingIcon, this.textStyle, this.interaction, this.maxLines, composer, spreadDefault, spreadChanged, extra);
                break;
            default:
                Composer textComposer = (Composer) obj;
                ((Integer) obj2).intValue();
                int textSpreadDefault = RecomposeScopeImplKt.updateChangedFlags(this.defaultBits | 1);
                int textSpreadChanged = RecomposeScopeImplKt.updateChangedFlags(this.this$1);
                UnaryFunction onTextChange = this.content;
                int textExtra = this.extraBits;
                OutlinedTextFieldComposable.renderText((String) this.value, onTextChange, this.next, this.enabled, this.last, this.shape, this.modifier, this.this$0, this.second, this.minLines, this.lineSpacing, this.border, this.leadingIcon, this.textStyle, this.interaction, this.maxLines, textComposer, textSpreadDefault, textSpreadChanged, textExtra);
                break;
        }
        return Unit.INSTANCE;
    }
}
