/*
 * Base state for a timed transition with a fixed type and duration. Its mutable progress is
 * updated by setProgress and mapped through the optional interpolator by getInterpolatedProgress.
 */
package app.core;

import android.animation.TimeInterpolator;
import android.view.animation.Interpolator;

public abstract class TransitionState {
    public float progress;
    public final Interpolator interpolator;
    public final long duration;
    public final int type;

    public TransitionState(final int type, final Interpolator interpolator, final long duration) {
        this.type = type;
        this.interpolator = interpolator;
        this.duration = duration;
    }

    public long getDuration() {
        return this.duration;
    }

    public float getInterpolatedProgress() {
        // With no interpolator, the raw progress is returned. Progress is neither clamped nor
        // checked, so values outside 0 to 1 pass through unchanged.
        final TimeInterpolator interpolator = this.interpolator;
        if (interpolator != null) {
            return interpolator.getInterpolation(this.progress);
        }
        return this.progress;
    }

    public int getType() {
        return this.type;
    }

    public void setProgress(final float progress) {
        this.progress = progress;
    }
}
