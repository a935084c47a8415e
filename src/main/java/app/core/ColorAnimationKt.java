/*
 * Animates a packed color long through ValueAnimations.animateValue, using a converter built for
 * the color's space.
 */
package app.core;

import androidx.compose.ui.unit.Density;
import androidx.compose.runtime.State;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.runtime.Composer;

public abstract class ColorAnimationKt {
    static {
        ActionParser.initDefaults(0.0f, 0.0f, null, 7);
    }

    public static final State colorAnimation(long j, AnimationSpec animationSpec, Composer composer, int i) {
        // The converter is rebuilt when f returns true for the color space or O() returned
        // ThemeDefaults2.defaultSpacing.
        boolean zF = composer.changed(Color2.colorSpace(j));
        Object objO = composer.rememberedValue();
        if (zF || objO == ThemeDefaults2.defaultSpacing) {
            VectorConverterLambda colorToVector = VectorConverterLambda.colorToVector;
            ColorUtilsKt3 colorUtilsKt3 = Color2.colorSpace(j);
            ColorSpaceLambda colorSpaceLambda = new ColorSpaceLambda(7, colorUtilsKt3);
            objO = new DensityScope(colorToVector, colorSpaceLambda);
            composer.updateRememberedValue(objO);
        }
        // (i << 3) & 896 moves bits 4 to 6 of i into bits 7 to 9; for example, i = 112 gives 896.
        return ValueAnimations.animateValue(Color2.box(j), (Density) objO, animationSpec, null, "ColorAnimation", null, composer, (i << 3) & 896, 8);
    }
}
