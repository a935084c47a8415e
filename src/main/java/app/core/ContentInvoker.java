/*
 * Holds every argument of one Dropdown.render call plus its two changed masks, and when invoked
 * with a composer makes that same call again, so the dropdown can be recomposed from the saved
 * values.
 */
package app.core;

import androidx.compose.material3.TextFieldColors;

import androidx.compose.ui.graphics.Shape;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ContentInvoker extends ComposeLambda implements Function2 {
    public final StateHolder state;
    public final boolean enabled;
    public final Thunk onClick;
    public final EventBusIcon icon;
    public final Modifier modifier;
    public final boolean selected;
    public final Shape shape;
    public final TextFieldColors colors;
    public final StyleSpec textStyle;
    public final Function2 leading;
    public final Function2 trailing;
    /**
     * flags and flags2 are the saved changed masks; both are adjusted when the call is made, not
     * at construction.
     */
    public final int flags;
    public final int flags2;

    public ContentInvoker(StateHolder state, boolean enabled, Thunk onClick, EventBusIcon icon, Modifier modifier, boolean selected,
                          Shape shape, TextFieldColors colors, StyleSpec textStyle, Function2 leading, Function2 trailing, int flags, int flags2) {
        super(2);
        this.state = state;
        this.enabled = enabled;
        this.onClick = onClick;
        this.icon = icon;
        this.modifier = modifier;
        this.selected = selected;
        this.shape = shape;
        this.colors = colors;
        this.textStyle = textStyle;
        this.leading = leading;
        this.trailing = trailing;
        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        final Composer composer1 = (Composer)composer;
        ((Number)i).intValue();
        // Only the first mask gets bit 0, the force flag, set before adjustment; the second goes
        // through updateChangedFlags as stored, so its bits are adjusted but not forced.
        int spreadBits = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
        final int spreadBits1 = RecomposeScopeImplKt.updateChangedFlags(this.flags2);
        // The eleven saved values go back in their captured order, followed by the composer and
        // both adjusted masks.
        Dropdown.render(this.state, this.enabled, this.onClick, this.icon, this.modifier, this.selected,
                this.shape, this.colors, this.textStyle, this.leading, this.trailing, composer1, spreadBits, spreadBits1);
        return Unit.INSTANCE;
    }
}
