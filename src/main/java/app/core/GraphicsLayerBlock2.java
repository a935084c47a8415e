/*
 * Graphics-layer blocks that copy the current values of animations in an AnimationSequence onto a
 * GraphicsLayerScope each time the layer is updated. Variant 0 sets alpha, an equal X and Y
 * translation, a density-scaled Z translation and, on newer API levels, an optional shadow. Every
 * other variant sets only alpha from shadowAnim and a density-scaled Z translation from glowAnim.
 */
package app.core;

import androidx.compose.ui.graphics.GraphicsLayerScope;

import android.os.Build;
import kotlin.Unit;

public final class GraphicsLayerBlock2 implements UnaryFunction {
    public final int variant;
    public final AnimationSequence animations;

    public GraphicsLayerBlock2(AnimationSequence animationSequence, int i) {
        this.variant = i;
        this.animations = animationSequence;
    }

    @Override // app.core.UnaryFunction
    public final Object invoke(Object obj) {
        ShadowOffset shadowOffset;
        switch (this.variant) {
            case 0:
                GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) obj;
                AppUtilsKt2.checkParameterNotNull(graphicsLayerScope, "$this$graphicsLayer");
                graphicsLayerScope.setAlpha(((Number) this.animations.alphaAnim.getValue()).floatValue());
                float fFloatValue = ((Number) this.animations.offsetXAnim.getValue()).floatValue();
                // The single offsetXAnim value is used for both X and Y, so the layer moves along
                // the diagonal.
                graphicsLayerScope.setTranslationX(fFloatValue);
                graphicsLayerScope.setTranslationY(fFloatValue);
                // The rotationAnim value is multiplied by density. For example, 4 at density 2.75
                // gives a Z translation of 11.
                graphicsLayerScope.setTranslationZ(graphicsLayerScope.getDensity() * ((Number) this.animations.rotationAnim.getValue()).floatValue());
                float fFloatValue2 = ((Number) this.animations.offsetYAnim.getValue()).floatValue();
                // The shadow is only built on API 31 and later. Older releases always get a null
                // shadow.
                if (Build.VERSION.SDK_INT >= 31) {
                    // Only values above 0.35 produce a shadow. For example, 0.5 at density 3 gives
                    // ShadowOffset(1.5, 1.5), while 0.35 or less clears it.
                    if (fFloatValue2 > 0.35f) {
                        float density = graphicsLayerScope.getDensity() * fFloatValue2;
                        shadowOffset = new ShadowOffset(density, density);
                    } else {
                        shadowOffset = null;
                    }
                    graphicsLayerScope.setShadow(shadowOffset);
                } else {
                    graphicsLayerScope.setShadow(null);
                }
                return Unit.INSTANCE;
            default:
                GraphicsLayerScope graphicsLayerScope2 = (GraphicsLayerScope) obj;
                AppUtilsKt2.checkParameterNotNull(graphicsLayerScope2, "$this$graphicsLayer");
                graphicsLayerScope2.setAlpha(((Number) this.animations.shadowAnim.getValue()).floatValue());
                // The glowAnim value is scaled by density in the same way as the Z translation in
                // variant 0.
                graphicsLayerScope2.setTranslationZ(graphicsLayerScope2.getDensity() * ((Number) this.animations.glowAnim.getValue()).floatValue());
                return Unit.INSTANCE;
        }
    }
}
