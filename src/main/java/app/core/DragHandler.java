/*
 * Moves a layout target while a drag-like transfer runs. Progress events report the new offset
 * through the state's reporter. Seek events add up offsets and apply them through state.tryApply.
 * Start and cancel run the state's end action when DefaultFilters.contains accepts this handler's
 * id for the state. Offsets are packed values and are added with PackedOffset.plus.
 */
package app.core;

import androidx.compose.ui.layout.LayoutCoordinates;
import kotlin.jvm.functions.Function0;

public final class DragHandler implements TransferListener {
    public final StyleSupplier targetProvider;
    public final DurationValue2 state;
    public final long id;
    /**
     * Last offset that was reported or applied to the target.
     */
    public long position;
    /**
     * Seek offsets summed since the last successful apply.
     */
    public long accumulated;

    public DragHandler(StyleSupplier targetProvider, DurationValue2 state, long id) {
        this.targetProvider = targetProvider;
        this.state = state;
        this.id = id;
        this.position = 0L;
        this.accumulated = 0L;
    }

    @Override
    public void onStart() {
        if (DefaultFilters.contains(this.state, this.id)) {
            Function0 cb = this.state.endAction;
            if (cb != null) {
                cb.invoke();
            }
        }
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onProgress(long progress) {
        // When the provider returns no target, nothing is reported, but the pending sum can still
        // be reset below.
        LayoutCoordinates target = (LayoutCoordinates) this.targetProvider.invoke();
        if (target != null) {
            // A target that is not ready returns early and leaves both position and the pending
            // sum unchanged.
            if (!target.isReady()) {
                return;
            }
            LayoutSpec newPosition = TeamUtils.LAYOUT_B;
            EventTransmitter reporter = this.state.reporter;
            if (reporter != null) {
                reporter.report(true, target, new PackedOffset(progress), newPosition);
            }
            this.position = progress;
        }
        if (!DefaultFilters.contains(this.state, this.id)) {
            return;
        }
        // A progress event sets an absolute position, so any pending seek offsets are dropped.
        this.accumulated = 0L;
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onSeek(long offset) {
        LayoutCoordinates target = (LayoutCoordinates) this.targetProvider.invoke();
        if (target != null) {
            if (!target.isReady()) {
                return;
            }
            // Seeks are ignored unless this handler's id passes the filter.
            if (!DefaultFilters.contains(this.state, this.id)) {
                return;
            }
            // Offsets build up, so a rejected apply is retried with the larger sum. For position P
            // with seeks a and b where the first apply is rejected, the second call asks for
            // P+a+b.
            this.accumulated = PackedOffset.plus(this.accumulated, offset);
            long desired = PackedOffset.plus(this.position, this.accumulated);
            // On success the position moves to the target offset and the pending sum is cleared.
            // On failure both are kept.
            if (this.state.tryApply(target, desired, this.position, TeamUtils.LAYOUT_B, true)) {
                this.position = desired;
                this.accumulated = 0L;
            }
        }
    }

    @Override
    public void onCancel() {
        if (DefaultFilters.contains(this.state, this.id)) {
            Function0 cb = this.state.endAction;
            if (cb != null) {
                cb.invoke();
            }
        }
    }
}
