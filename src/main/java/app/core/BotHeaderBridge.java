/*
 * Holds every argument of one BotHeaderLayout.render call and replays that call when invoked with
 * a Composer, then returns Unit. The constructor only stores values. invoke passes them back
 * unchanged except for the change flags, so the same content, click handler, modifier, slots,
 * enabled state, style, colors and indication reach render each time.
 */
package app.core;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class BotHeaderBridge extends Lambda implements Function2 {
    public final Function2 content;
    public final Thunk clickHandler;
    public final Modifier modifier;
    public final Function2 prefix;
    public final Function2 suffix;
    public final boolean enabled;
    public final ColorScheme6 style;
    public final PaletteColors padding;
    public final CacheTask indication;
    public final int changedFlags;

    public BotHeaderBridge(Function2 content, Thunk clickHandler, Modifier modifier, Function2 prefix, Function2 suffix, boolean enabled, ColorScheme6 style, PaletteColors padding, CacheTask indication, int changedFlags) {
        super(2);
        this.content = content;
        this.clickHandler = clickHandler;
        this.modifier = modifier;
        this.prefix = prefix;
        this.suffix = suffix;
        this.enabled = enabled;
        this.style = style;
        this.padding = padding;
        this.indication = indication;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Sets the lowest bit of the stored flags and normalizes them through updateChangedFlags.
        // The result goes to render as its last argument in place of the integer passed to invoke.
        final int i = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        PaletteColors colors = this.padding;
        CacheTask indication = this.indication;
        BotHeaderLayout.render(this.content, this.clickHandler, this.modifier, this.prefix, this.suffix, this.enabled, this.style, colors, indication, composer, i);
        return Unit.INSTANCE;
    }
}
