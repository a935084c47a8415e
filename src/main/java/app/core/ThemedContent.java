/*
 * Holds every argument of one MenuComponents.MenuEntry call so that invoking it with a Composer
 * replays that call. The argument order is header, onClick, the Modifier, leading, trailing,
 * enabled, the ColorScheme6, colors and the CacheTask. Each invoke forces bit 1 of the stored
 * changed flags and runs them through updateChangedFlags. The default flags are passed through
 * unchanged.
 */
package app.core;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Declared with arity 2, matching its Composer and Number arguments.
 */
public final class ThemedContent extends Lambda implements Function2 {
    public final Function2 header;
    public final Thunk onClick;
    /**
     * Despite its name, this field holds the Modifier argument of MenuEntry.
     */
    public final Modifier state;
    public final Function2 leading;
    public final Function2 trailing;
    public final boolean enabled;
    public final ColorScheme6 shape;
    public final Colors colors;
    public final CacheTask typography;
    public final int changedFlags;
    public final int defaultFlags;

    public ThemedContent(Function2 header, Thunk onClick, Modifier state, Function2 leading, Function2 trailing, boolean enabled, ColorScheme6 shape, Colors colors, CacheTask typography, int changedFlags, int defaultFlags) {
        super(2);
        this.header = header;
        this.onClick = onClick;
        this.state = state;
        this.leading = leading;
        this.trailing = trailing;
        this.enabled = enabled;
        this.shape = shape;
        this.colors = colors;
        this.typography = typography;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The Number argument is only read and discarded. The adjusted flags come solely from the
        // stored changedFlags.
        int iSpreadBits = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ColorScheme6 colorScheme = this.shape;
        int i = this.defaultFlags;
        MenuComponents.MenuEntry(this.header, this.onClick, this.state, this.leading, this.trailing, this.enabled, colorScheme, this.colors, this.typography, composer, iSpreadBits, i);
        return Unit.INSTANCE;
    }
}
