/*
 * Draws a rounded pill track on a Compose canvas: a background filled with the given color, a
 * gradient bar whose width grows with itemHeight and spacing, and a shape marker whose x position
 * follows the current progress value. Every geometry value handed to DrawCalls is a pair of floats
 * packed into one long. Each drawing step reads the canvas height again from UiStyles.drawSize.
 */
package app.core;

import androidx.compose.ui.graphics.Brush;
import com.priviren.app.compose.UiBrushes;
import com.priviren.app.compose.UiStyles;
import java.util.List;
import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class CanvasDrawAction implements UnaryFunction {
    public final long color;
    public final float paddingX;
    public final float paddingY;
    public final float itemHeight;
    public final float spacing;
    public final Brush shape;
    public final MutableStateFlow progress;

    public CanvasDrawAction(long color, float paddingX, float paddingY, float itemHeight, float spacing, Brush shape, MutableStateFlow progress) {
        this.color = color;
        this.paddingX = paddingX;
        this.paddingY = paddingY;
        this.itemHeight = itemHeight;
        this.spacing = spacing;
        this.shape = shape;
        this.progress = progress;
    }

    @Override // app.core.UnaryFunction
    public final Object invoke(Object obj) {
        androidx.compose.ui.graphics.drawscope.DrawScope canvas = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
        AppUtilsKt2.checkParameterNotNull(canvas, "$this$Canvas");
        // Points and sizes are packed into a long: x in the high 32 bits, y in the low 32 bits
        float radius = Float.intBitsToFloat((int) (UiStyles.drawSize(canvas) & 4294967295L)) / 2.0f;
        // Half the canvas height becomes both corner radii, so the background ends are full
        // semicircles; a 40-pixel-tall canvas gives radius 20, packed as (20, 20).
        long cornerRadius = (long) Float.floatToRawIntBits(radius) << 32 | Float.floatToRawIntBits(radius) & 4294967295L;
        DrawCalls.drawRoundRectWithDefaults(canvas, this.color, 0L, 0L, cornerRadius, null, 246);
        float paddingX = this.paddingX;
        float paddingY = this.paddingY;
        // Width of the gradient bar, e.g. itemHeight 3, spacing 10, paddingX 4 and paddingY 2 give
        // 3*10 + (2*2 + 4*2) = 42.
        float trackWidth = this.itemHeight * this.spacing + (paddingY * 2.0f + paddingX * 2.0f);
        List colors = ThemeDefaults.colors;
        Brush brush = UiBrushes.linearGradient(colors, null, 0L, 9187343241974906880L, 0);
        float height = Float.intBitsToFloat((int) (UiStyles.drawSize(canvas) & 4294967295L));
        // The bar spans trackWidth across and the full canvas height, starting at the default
        // offset 0L; its corner radius below is again half the height.
        long trackSize = (long) Float.floatToRawIntBits(trackWidth) << 32 | Float.floatToRawIntBits(height) & 4294967295L;
        float halfHeight = Float.intBitsToFloat((int) (UiStyles.drawSize(canvas) & 4294967295L)) / 2.0f;
        DrawCalls.drawBitmapRectWithDefaults(canvas, brush, 0L, trackSize, (long) Float.floatToRawIntBits(halfHeight) << 32 | Float.floatToRawIntBits(halfHeight) & 4294967295L, null, 242);
        // The marker's x is the progress value shifted by both paddings, e.g. progress 10 with
        // paddingX 4 and paddingY 2 puts it at 16, vertically centered on the canvas; progress
        // must hold a Number or the cast fails.
        float centerX = ((Number) this.progress.getValue()).floatValue() + (paddingX + paddingY);
        float centerY = Float.intBitsToFloat((int) (UiStyles.drawSize(canvas) & 4294967295L)) / 2.0f;
        long center = (long) Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(centerY) & 4294967295L;
        // paddingY is also the float argument passed along with the marker shape.
        DrawCalls.drawShapeWithDefaults(canvas, this.shape, paddingY, center, 0.0f, 120);
        return Unit.INSTANCE;
    }
}
