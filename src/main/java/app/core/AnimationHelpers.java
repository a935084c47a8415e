// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

public final class AnimationHelpers {
    private AnimationHelpers() {}

    /** animateFloatAsState(targetValue, animationSpec, visibilityThreshold, label, finishedListener) with R8's default mask. */
    public static State animateFloatAsState(float targetValue, AnimationSpec animationSpec, String label, Composer composer, int changed, int defaults) {
        return AnimateAsStateKt.animateFloatAsState(targetValue, animationSpec, 0.01F, label, null, composer, changed, defaults);
    }
}
