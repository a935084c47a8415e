/*
 * Restartable composable lambda that keeps every argument of one SlotLayout.render call, including
 * content, header and footer slots, shape, padding and text style, and replays it with a given
 * Composer.
 */
package app.chat;

import androidx.compose.ui.graphics.Shape;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LayoutLambda extends Lambda implements Function2 {
    public final StyleState textStyle;
    public final Function2 content;
    public final int flags;
    public final Function0 alignment;
    public final Modifier scope;
    public final Function2 header;
    public final Function2 footer;
    public final boolean enabled;
    public final PaddingValues colors;
    /**
     * Kept apart from flags: mask goes to render unchanged, while flags is ORed with 1 and passed
     * through updateChangedFlags.
     */
    public final int mask;
    public final Shape shape;

    /**
     * Parameter and field names match one to one, and the order here is the order render receives
     * them, except for the Composer, which comes from invoke.
     */
    public LayoutLambda(Function2 content, Function0 alignment, Modifier scope, Function2 header, Function2 footer, boolean enabled, Shape shape, PaddingValues colors, StyleState textStyle, int flags, int mask) {
        super(2);
        this.content = content;
        this.alignment = alignment;
        this.scope = scope;
        this.header = header;
        this.footer = footer;
        this.enabled = enabled;
        this.shape = shape;
        this.colors = colors;
        this.textStyle = textStyle;
        this.flags = flags;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object o, Object obj2) {
        Composer composer = (Composer) o;
        ((Number) obj2).intValue();
        // The second invoke argument is unboxed but not forwarded; the stored flags and mask drive
        // render.
        SlotLayout.render(content, alignment, scope, header, footer, enabled, shape, colors, textStyle, composer, NavigationUtilsKt.updateChangedFlags(flags | 1), mask);
        return Unit.INSTANCE;
    }
}
