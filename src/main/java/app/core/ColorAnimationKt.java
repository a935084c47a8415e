/*
 * Animates a packed color long through ValueAnimations.animateValue, using a converter built for
 * the color's space.
 */
package app.core;

public abstract class ColorAnimationKt {
    static {
        ActionParser.initDefaults(0.0f, 0.0f, null, 7);
    }

    public static final ValueHolder2 colorAnimation(long j, AnimationSpec animationSpec, Composer composer, int i) {
        // The converter is rebuilt when f returns true for the color space or O() returned
        // ThemeDefaults2.defaultSpacing.
        boolean zF = composer.f(Color2.colorSpace(j));
        Object objO = composer.O();
        if (zF || objO == ThemeDefaults2.defaultSpacing) {
            VectorConverterLambda colorToVector = VectorConverterLambda.colorToVector;
            ColorUtilsKt3 colorUtilsKt3 = Color2.colorSpace(j);
            ColorSpaceLambda colorSpaceLambda = new ColorSpaceLambda(7, colorUtilsKt3);
            objO = new DensityScope(colorToVector, colorSpaceLambda);
            composer.l0(objO);
        }
        // (i << 3) & 896 moves bits 4 to 6 of i into bits 7 to 9; for example, i = 112 gives 896.
        return ValueAnimations.animateValue(new Color2(j), (DensityScope) objO, animationSpec, null, "ColorAnimation", null, composer, (i << 3) & 896, 8);
    }
}
