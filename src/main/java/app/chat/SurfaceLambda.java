/*
 * Captures the arguments of a surface so it can be rendered later as a composable lambda that
 * takes a composer and change flags. On each call it picks the container and content colours from
 * the enabled flag and passes everything to SurfaceComposables.render together with the selection
 * slot content, or skips the group when nothing changed.
 */
package app.chat;

import app.core.ComposeContent;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class SurfaceLambda extends Lambda implements Function2 {
    public final SurfaceShape shape;
    public final long color;
    public final Function2 icon;
    public final Function2 content;
    public final StateColors colors;
    public final boolean enabled;
    public final float elevation;
    public final BorderStroke border;

    public SurfaceLambda(SurfaceShape shape, long color, Function2 icon, Function2 content, StateColors colors, boolean enabled, float elevation, BorderStroke border) {
        // Declares arity 2 for the Lambda base, matching invoke's two arguments.
        super(2);
        ComposeContent primary = SurfaceSlots.primary;
        this.shape = shape;
        this.color = color;
        this.icon = icon;
        this.content = content;
        this.colors = colors;
        this.enabled = enabled;
        this.elevation = elevation;
        this.border = border;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Skips only when the low two flag bits equal 2 and the composer reports it may skip; any
        // other bit pattern, such as 0 or 3, renders again.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            StateColors colors = this.colors;
            boolean enabled = this.enabled;
            // Enabled picks the enabled pair of colours and disabled the disabled pair, so
            // container and content colours always change together.
            long containerColor = enabled ? colors.enabledColor : colors.disabledColor;
            long contentColor = enabled ? colors.enabledContentColor : colors.disabledContentColor;
            ComposeContent selection = SurfaceSlots.selection;
            BorderStroke border = this.border;
            SurfaceComposables.render(selection, this.shape, this.color, this.icon, this.content, containerColor, contentColor, this.elevation, border, composer, 24576);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
