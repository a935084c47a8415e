/*
 * A time-sampled animation contract; isAtOrAfter(j) is true once j reaches getEndTime.
 */
package app.core;

import androidx.compose.ui.unit.Density;

public interface TimedAnimation {
    Density getAnimationSpec();

    long getEndTime();

    Object getValue();

    boolean isFinished();

    default boolean isAtOrAfter(long j) {
        return j >= getEndTime();
    }

    Object valueAt(long j);

    FloatSeries vectorAt(long j);
}
