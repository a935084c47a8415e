/*
 * Function1 taking a Long. Kind 0 moves a Seekable by the negated step and returns the result of
 * seekBy. Any other kind treats the Long as a frame time for a SeekController: the first frame is
 * recorded as the start, and each frame seeks to the time since that start, divided by the step
 * when the step is not zero.
 */
package app.chat;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SeekTimeAction implements Function1 {
    public final int kind;
    public final Object target;
    public final float step;

    public SeekTimeAction(Object target, float step, int kind) {
        this.kind = kind;
        this.target = target;
        this.step = step;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Long l = (Long) obj;
        switch (kind) {
            case 0: {
                l.longValue();
                // The step is negated so this kind moves against its sign; a step of 5 seeks by
                // -5. The Long is only null-checked.
                float f = -this.step;
                return ((Seekable) this.target).seekBy(f);
            }
            default: {
                long j = l;
                SeekController target = (SeekController) this.target;
                // Once the controller is released, frames are ignored and Unit is returned.
                if (!target.isReleased()) {
                    TimeTracker tracker = target.tracker;
                    // Long.MIN_VALUE marks that no start was recorded; the first frame stores its
                    // time and sets the state to true.
                    if (tracker.getStart() == Long.MIN_VALUE) {
                        tracker.setStart(j);
                        Boolean bool = Boolean.TRUE;
                        ((SnapshotState) target.state.state).setValue(bool);
                    }
                    // Time since the first frame, divided by the step when it is non-zero
                    long position = j - tracker.getStart();
                    float f2 = this.step;
                    if (f2 != 0.0f) {
                        // With 1000 elapsed and a step of 2 this gives 500 after
                        // MediaSourceFactory.toLong.
                        position = MediaSourceFactory.toLong((double) position / f2);
                    }
                    target.seek(position);
                    // The second argument is true only when the step is zero, the case where the
                    // elapsed time was passed through unscaled.
                    target.update(position, f2 == 0.0f);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
