package app.core;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;

/**
 * The easings the motion phases (BackgroundPhase, ItemsPhase, AetherDockPhase) default to: Compose's
 * own default tween easing, and the entering curve for fades.
 */
public final class EasingDefaults {
    public static final Easing DEFAULT_EASING = EasingKt.getFastOutSlowInEasing();
    public static final Easing FADE_EASING = EasingKt.getLinearOutSlowInEasing();

    private EasingDefaults() {
    }
}
