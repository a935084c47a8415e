/*
 * Replays one Switch.render call with the ten values captured at construction, as a two-argument
 * function that takes the Composer to render into and an int.
 */
package app.core;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ContentLambda12 extends Lambda implements Function2 {
    public final boolean enabled;
    public final Thunk content;
    public final Modifier state;
    public final boolean visible;
    public final Function2 onClick;
    public final Function2 onLongClick;
    public final long minValue;
    public final long maxValue;
    public final CacheTask theme;
    public final int flags;

    public ContentLambda12(boolean enabled, Thunk content, Modifier state, boolean visible, Function2 onClick, Function2 onLongClick, long minValue, long maxValue, CacheTask theme, int flags) {
        super(2);
        this.enabled = enabled;
        this.content = content;
        this.state = state;
        this.visible = visible;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.theme = theme;
        this.flags = flags;
    }

    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Number)object2).intValue();
        // Sets bit 0 of the captured flags and passes the result through updateChangedFlags before
        // it becomes render's changed argument; for example, flags of 6 hand 7 to
        // updateChangedFlags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        Function2 onLongClick = this.onLongClick;
        long minValue = this.minValue;
        Switch.render(this.enabled, this.content, this.state, this.visible, this.onClick, onLongClick, minValue, this.maxValue, this.theme, composer, changed);
        return Unit.INSTANCE;
    }
}
