/*
 * Applies a staggered entrance to an item's graphics layer, driven by a shared progress value.
 * Each item's fraction starts later by its index times a fixed step, runs over half a unit of
 * progress, and is clamped to 0..1. The fraction sets alpha and a downward offset that shrinks to
 * zero as the item settles into place. The second variant uses a shorter step, a larger offset and
 * an added tilt.
 */
package app.core;

import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.animation.core.Animatable;
import kotlin.ranges.RangesKt;
import kotlin.Unit;

public final class GraphicsLayerAction implements UnaryFunction {
    public final int variant;
    public final boolean animated;
    public final Animatable animatedProgress;
    public final int index;

    public GraphicsLayerAction(boolean z, Animatable valueState, int i, int i2) {
        this.variant = i2;
        this.animated = z;
        this.animatedProgress = valueState;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj) {
        float f;
        switch (this.variant) {
            case 0:
                GraphicsLayerScope graphicsLayer = (GraphicsLayerScope) obj;
                AppUtilsKt2.checkParameterNotNull(graphicsLayer, "$this$graphicsLayer");
                // Without animation the item is drawn fully opaque and in place.
                if (!this.animated) {
                    f = 1.0f;
                } else {
                    // Example: progress 0.6 at index 2 gives (0.6 - 0.44) / 0.5 = 0.32, so alpha
                    // is 0.32 and the offset is (1 - 0.32) * 12 = 8.16.
                    f = RangesKt.coerceIn((((Number) this.animatedProgress.getValue()).floatValue() - (((float) this.index) * 0.22f)) / 0.5f, 0.0f, 1.0f);
                }
                graphicsLayer.setAlpha(f);
                graphicsLayer.setTranslationY((1.0f - f) * 12.0f);
                return Unit.INSTANCE;
            default:
                GraphicsLayerScope graphicsLayer2 = (GraphicsLayerScope) obj;
                AppUtilsKt2.checkParameterNotNull(graphicsLayer2, "$this$graphicsLayer");
                if (!this.animated) {
                    f = 1.0f;
                } else {
                    // Example: progress 0.6 at index 2 gives (0.6 - 0.1) / 0.5 = 1.0, fully shown
                    // with no offset or rotation. At progress 0, index 0 sits 42 lower and is
                    // rotated by -12.
                    f = RangesKt.coerceIn((((Number) this.animatedProgress.getValue()).floatValue() - (((float) this.index) * 0.05f)) / 0.5f, 0.0f, 1.0f);
                }
                graphicsLayer2.setAlpha(f);
                float f2 = 1.0f - f;
                graphicsLayer2.setTranslationY(42.0f * f2);
                graphicsLayer2.setRotationZ(f2 * -12.0f);
                return Unit.INSTANCE;
        }
    }
}
