/*
 * Graphics-layer setup that applies a fixed alpha and the same scale on both axes to the layer it
 * receives.
 */
package app.core;
import kotlin.Unit;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.TransformOriginKt;
import com.priviren.app.compose.UiCalls;

public final class GraphicsLayerBlock implements UnaryFunction {
    public final float alpha;
    public final float scale;

    public GraphicsLayerBlock(float alpha, float scale) {
        this.alpha = alpha;
        this.scale = scale;
    }

    @Override
    public final Object invoke(Object p1) {
        GraphicsLayerScope layer = (GraphicsLayerScope) p1;
        AppUtilsKt2.checkParameterNotNull((Object) layer, "$this$graphicsLayer");
        layer.setAlpha(this.alpha);
        float scale = this.scale;
        layer.setScaleX(scale);
        layer.setScaleY(scale);
        // A pivot of (0, 0.5) anchors scaling at the left edge and the vertical centre, so a scale
        // of 0.5 shrinks the content toward the left while its vertical midline stays in place.
        UiCalls.setTransformOrigin(layer, TransformOriginKt.TransformOrigin(0.0F, 0.5F));
        return Unit.INSTANCE;
    }
}
