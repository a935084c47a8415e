/*
 * A time-sampled animation contract; isAtOrAfter(j) is true once j reaches getEndTime.
 */
package app.core;

public interface TimedAnimation {
    DensityScope getAnimationSpec();

    long getEndTime();

    Object getValue();

    boolean isFinished();

    default boolean isAtOrAfter(long j) {
        return j >= getEndTime();
    }

    Object valueAt(long j);

    FloatSeries vectorAt(long j);
}
