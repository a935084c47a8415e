/*
 * Picks an insets animation implementation by platform level: API 30 and up wraps the animation
 * built by InsetsBoundsFactory, and older releases use LegacyInsetsAnimation with the same mask,
 * interpolator and duration.
 */
package app.core;

import android.os.Build;
import android.view.animation.Interpolator;

public final class AnimationFacade {
    public TransitionState impl;

    public AnimationFacade(int typeMask, Interpolator interpolator, long durationMillis) {
        if (Build.VERSION.SDK_INT >= 30) {
            this.impl = new InsetsAnimationWrapper(InsetsBoundsFactory.createAnimation(typeMask, interpolator, durationMillis));
        } else {
            this.impl = new LegacyInsetsAnimation(typeMask, interpolator, durationMillis);
        }
    }
}
