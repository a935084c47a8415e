/*
 * Draw callback that converts a Dp thickness to pixels and draws in the given color between two
 * points along one edge of the draw area. The thickness in pixels is also passed to
 * DrawCalls.drawRectWithDefaults as the stroke width.
 */
package app.core;
import com.priviren.app.compose.DpCalls;
import com.priviren.app.compose.UiStyles;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class EdgeShadowDrawer extends Lambda implements UnaryFunction {
    /**
     * 0 selects the branch whose points differ only in x. Every other value takes the default
     * branch.
     */
    public final int edge;
    public final float thickness;
    public final long color;

    public EdgeShadowDrawer(float f, int i, long j) {
        super(1);
        this.edge = i;
        this.thickness = f;
        this.color = j;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.edge) {
            case 0: {
                androidx.compose.ui.graphics.drawscope.DrawScope onDrawWithContent = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                float f = this.thickness;
                float pixels = DpCalls.toPx(onDrawWithContent, f);
                // y stays at half the thickness while x runs from 0 to the draw size's height.
                // With 2 dp at density 2, pixels is 4 and y is 2.
                DrawCalls.drawRectWithDefaults(onDrawWithContent, this.color, SizePacking.packFloats(0.0f, DpCalls.toPx(onDrawWithContent, f) / 2), SizePacking.packFloats(SizeValue.getHeight(UiStyles.drawSize(onDrawWithContent)), DpCalls.toPx(onDrawWithContent, f) / 2), pixels, 0, null, 0.0f, 496);
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.ui.graphics.drawscope.DrawScope onDrawWithContent2 = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                float f2 = this.thickness;
                float pixels2 = DpCalls.toPx(onDrawWithContent2, f2);
                // The axes are swapped here: x stays at half the thickness while y runs from 0 to
                // the draw size's width.
                DrawCalls.drawRectWithDefaults(onDrawWithContent2, this.color, SizePacking.packFloats(DpCalls.toPx(onDrawWithContent2, f2) / 2, 0.0f), SizePacking.packFloats(DpCalls.toPx(onDrawWithContent2, f2) / 2, SizeValue.getWidth(UiStyles.drawSize(onDrawWithContent2))), pixels2, 0, null, 0.0f, 496);
                return Unit.INSTANCE;
            }
        }
    }
}
