/*
 * Restart function for a screen composable. It keeps every argument of ListFactory2.screenContent
 * plus the two flag words from the first call. When Compose invokes it again with a composer, it
 * calls screenContent once more with the same stored arguments. The changed argument it receives
 * is cast but not otherwise used, because the flags come from the stored values.
 */
package app.core;

import androidx.compose.ui.graphics.Shape;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ScreenContentLambda implements Function2 {

    public final ReflectionDao state;
    public final List items;
    public final List extras;
    public final boolean enabled;
    public final String label;
    public final UnaryFunction onSelect;
    public final ButtonStyle style;
    public final UnaryFunction onDismiss;
    public final String hint;
    public final Shape shape;
    public final Thunk icon;
    public final UnaryFunction onAction;
    public final Function2 content;
    public final UnaryFunction onHover;
    public final UnaryFunction onFocus;
    public final int modifierFlags;
    public final int changedFlags;

    public ScreenContentLambda(ReflectionDao state, List items, List extras, boolean enabled, String label, UnaryFunction onSelect, ButtonStyle style, UnaryFunction onDismiss, String hint, Shape shape, Thunk icon, UnaryFunction onAction, Function2 content, UnaryFunction onHover, UnaryFunction onFocus, int modifierFlags, int changedFlags) {
        this.state = state;
        this.items = items;
        this.extras = extras;
        this.enabled = enabled;
        this.label = label;
        this.onSelect = onSelect;
        this.style = style;
        this.onDismiss = onDismiss;
        this.hint = hint;
        this.shape = shape;
        this.icon = icon;
        this.onAction = onAction;
        this.content = content;
        this.onHover = onHover;
        this.onFocus = onFocus;
        this.modifierFlags = modifierFlags;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        Composer composer = (Composer) rawComposer;
        ((Integer) changed).intValue();
        // updateChangedFlags adjusts the stored bits for a restarted call. Bit 0 is set on the
        // first word only, following Compose's restart convention, so the recomposed call runs
        // rather than being skipped.
        int updatedModifierFlags = RecomposeScopeImplKt.updateChangedFlags(modifierFlags | 1);
        int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags);
        ListFactory2.screenContent(this.state, this.items, this.extras, this.enabled, this.label, this.onSelect, this.style, this.onDismiss, this.hint, this.shape, this.icon, this.onAction, this.content, this.onHover, this.onFocus, composer, updatedModifierFlags, updatedChangedFlags);
        return Unit.INSTANCE;
    }
}
