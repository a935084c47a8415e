/*
 * A draw-behind callback that draws up to two edge lines in one color and thickness. Each line is
 * pulled in by half the stroke width so the whole stroke stays inside the drawn area.
 */
package app.core;

import kotlin.Unit;

/**
 * @param drawTop 为 false 时沿右边缘绘制分割线
 * @param color 分割线颜色
 * @param strokeWidth 分割线的厚度
 * @param drawBottom 为 false 时沿下边缘绘制分割线
 */
final public class EdgeLineDrawer implements UnaryFunction{
    public final long color;
    public final boolean drawBottom;
    public final boolean drawTop;
    public final float strokeWidth;
    public EdgeLineDrawer(boolean drawTop, long color, float strokeWidth, boolean drawBottom) {
        this.drawTop = drawTop;
        this.color = color;
        this.strokeWidth = strokeWidth;
        this.drawBottom = drawBottom;
    }


    @Override
    public Object invoke(Object p1) {
        androidx.compose.ui.graphics.drawscope.DrawScope $this$drawBehind = (androidx.compose.ui.graphics.drawscope.DrawScope)p1;
        AppUtilsKt2.checkNotNullParameter($this$drawBehind,"$this$drawBehind");
        // Offsets are packed as (x bits << 32) | (y bits)
        if (!drawTop) {
            DrawCalls.drawLine($this$drawBehind,
                    color,
                    (long) Float.floatToRawIntBits(Float.intBitsToFloat((int)($this$drawBehind.getSize()>>32)) - (strokeWidth / 2)) << 32
                            | Float.floatToRawIntBits(0f) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(Float.intBitsToFloat((int)($this$drawBehind.getSize()>>32)) - (strokeWidth / 2)) << 32
                            | Float.floatToRawIntBits(Float.intBitsToFloat((int)($this$drawBehind.getSize()& 0xffffffffL))) & 0xffffffffL,
                    this.strokeWidth,
                    0,
                    null,
                    0.0F,
                    496);
        }

        // A horizontal line from the left to the right at y = height - strokeWidth / 2. With
        // height 40 and stroke 4 it is drawn at y = 38. If both flags are false both lines are
        // drawn; if both are true nothing is drawn.
        if (!drawBottom) {
            DrawCalls.drawLine($this$drawBehind,
                    color,
                    (long) Float.floatToRawIntBits(0f) << 32
                            | Float.floatToRawIntBits(Float.intBitsToFloat((int)($this$drawBehind.getSize()& 0xffffffffL)) - (strokeWidth / 2)) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(Float.intBitsToFloat((int)($this$drawBehind.getSize()>>32))) << 32
                            | Float.floatToRawIntBits(Float.intBitsToFloat((int)($this$drawBehind.getSize()& 0xffffffffL)) - (strokeWidth / 2)) & 0xffffffffL,
                    this.strokeWidth,
                    0,
                    null,
                    0.0F,
                    496);
        }

        return Unit.INSTANCE;
    }
}
