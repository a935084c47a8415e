/*
 * Draw callback that paints one circle at the offset passed in, in the border colour for the
 * captured enabled flag, with a radius of half the shared border width in pixels.
 */
package app.core;

import androidx.compose.ui.geometry.Offset;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class BorderDrawer extends Lambda implements Function2 {
    public final ButtonColors2 $border;
    public final boolean $enabled;

    public BorderDrawer(ButtonColors2 border, boolean enabled) {
        super(2);
        this.$border = border;
        this.$enabled = enabled;
    }

    @Override
    public final Object invoke(Object drawScope, Object offset) {
        androidx.compose.ui.graphics.drawscope.DrawScope drawCommands = (androidx.compose.ui.graphics.drawscope.DrawScope) drawScope;
        long packedOffset = ((Offset) offset).getPackedValue();
        BorderMetrics metrics = BorderMetrics.INSTANCE;
        // Example: a border width of 2dp at density 3 is 6px, which gives a 3px radius.
        DrawCalls.drawCircle(drawCommands, this.$border.borderColor(this.$enabled, true), drawCommands.dpToPx(BorderMetrics.borderWidth) / 2.0F, packedOffset, 0.0F, null, 120);
        return Unit.INSTANCE;
    }
}
