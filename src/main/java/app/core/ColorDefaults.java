// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;

public final class ColorDefaults {
    private ColorDefaults() {}
    // The nav graph's slide easings: entering screens decelerate, leaving ones accelerate.
    public static final Easing primary = EasingKt.getLinearOutSlowInEasing();
    public static final Easing secondary = EasingKt.getFastOutLinearInEasing();
}
