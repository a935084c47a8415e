/*
 * Canvas draw callback that renders a list of numeric values as evenly spaced, vertically centred,
 * pill-shaped bars spanning the canvas width. Each value scales its bar between a 3 dp minimum and
 * the full canvas height. An empty list draws nothing.
 */
package app.core;

import androidx.compose.ui.geometry.Offset;
import com.priviren.app.compose.DpCalls;
import com.priviren.app.compose.UiStyles;

import java.util.ArrayList;
import kotlin.Unit;

public final class BarsCanvasDraw implements UnaryFunction {
    public final ArrayList values;
    public final int spacing;
    public final long color;

    public BarsCanvasDraw(ArrayList values, int spacing, long color) {
        this.values = values;
        this.spacing = spacing;
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.graphics.drawscope.DrawScope canvas = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
        AppUtilsKt2.checkParameterNotNull(canvas, "$this$Canvas");
        ArrayList values = this.values;
        int count = values.size();
        if (count != 0) {
            float spacingPx = DpCalls.toPx(canvas, this.spacing);
            // The width left after removing the gaps is shared, with at least 1 px per bar: a 100
            // px canvas with 4 values and 4 px spacing gives (100 - 3*4) / 4 = 22 px per bar.
            float barWidth = UiHelpers.coerceAtLeast((Float.intBitsToFloat((int) (UiStyles.drawSize(canvas) >> 32)) - (count - 1) * spacingPx) / count, 1.0f);
            float heightPx = Float.intBitsToFloat((int) (UiStyles.drawSize(canvas) & 0xffffffffL));
            float barMinHeight = DpCalls.toPx(canvas, 3);
            // A radius of half the bar width gives fully rounded ends.
            float barCornerRadius = barWidth / 2.0f;
            int index = 0;
            for (Object item : values) {
                int nextIndex = index + 1;
                // Guards against the int index wrapping negative on an enormous list.
                if (index < 0) {
                    ListFactory.throwIndexOverflow();
                    throw null;
                }
                // Values act as fractions: 0 gives the minimum height and 1 the full height, and
                // anything outside is clamped to [min, height].
                float barHeight = UiHelpers.coerceIn((heightPx - barMinHeight) * ((Number) item).floatValue() + barMinHeight, barMinHeight, heightPx);
                // Half the spare height becomes the top, which centres the bar. Its x is (barWidth
                // + spacing) * index, so bar 2 in the example above starts at 52 px.
                float barTop = (Float.intBitsToFloat((int) (UiStyles.drawSize(canvas) & 0xffffffffL)) - barHeight) / 2.0f;
                // Offset, size and corner radius each pack two floats into one long
                long topLeft = (long) Float.floatToRawIntBits((barWidth + spacingPx) * index) << 32 | Float.floatToRawIntBits(barTop) & 0xffffffffL;
                long size = (long) Float.floatToRawIntBits(barWidth) << 32 | Float.floatToRawIntBits(barHeight) & 0xffffffffL;
                long radiusBits = Float.floatToRawIntBits(barCornerRadius);
                long cornerRadius = Float.floatToRawIntBits(barCornerRadius) & 0xffffffffL | radiusBits << 32;
                DrawCalls.drawRoundRectWithDefaults(canvas, this.color, topLeft, size, cornerRadius, null, 240);
                index = nextIndex;
            }
        }
        return Unit.INSTANCE;
    }
}
