/*
 * Handles each pointer change of a drag. It adds the change's x and y deltas to caller-owned
 * running totals and records the pointer position. It claims the gesture once the vertical total
 * passes the threshold and outweighs the horizontal one. While claimed, it maps upward distance to
 * a progress value from 0 to 1 in a MutableState. It fires onDismiss when progress first reaches
 * 0.8 and publishes the position through pendingOffset. All state lives in the refs and
 * MutableStates passed in, so it persists from one event to the next.
 */
package app.core;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.internal.Ref.FloatRef;
import kotlin.ranges.RangesKt;
import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class DragGestureHandler implements UnaryFunction {

    /**
     * Running x and y totals; the refs belong to the caller and keep their values across events.
     */
    public final FloatRef offsetX;
    public final FloatRef offsetY;
    public final TimeRef timeSource;
    /**
     * Whether this gesture has been claimed; it starts from whatever the caller set.
     */
    public final BoolRef dismissed;
    public final float threshold;
    public final ChatViewModel viewModel;
    public final float maxDistance;
    public final IntValueListener onDismiss;
    public final MutableState progress;
    public final MutableState pendingOffset;

    public DragGestureHandler(final FloatRef offsetX, final FloatRef offsetY,
            final TimeRef timeSource,
            final BoolRef dismissed, final float threshold,
            final ChatViewModel viewModel,
            final float maxDistance,
            final IntValueListener onDismiss,
            final MutableState progress,
            final MutableState pendingOffset) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.timeSource = timeSource;
        this.dismissed = dismissed;
        this.threshold = threshold;
        this.viewModel = viewModel;
        this.maxDistance = maxDistance;
        this.onDismiss = onDismiss;
        this.progress = progress;
        this.pendingOffset = pendingOffset;
    }

    @Override
    public Object invoke(final Object o) {
        final PointerEventChange ns = (PointerEventChange) o;
        final long dragOffset = AppUtils.getDragOffsetOrZero(ns, false);
        final FloatRef offsetXRef = this.offsetX;
        // The packed offset holds the x delta's float bits in the high 32 bits and the y delta's
        // in the low 32 bits, and each is added to its running total. Example: halves decoding to
        // 2.0f and -5.0f move offsetX by 2 and offsetY by -5.
        offsetXRef.element += Float.intBitsToFloat((int) (dragOffset >> 32));
        final FloatRef offsetYRef = this.offsetY;
        offsetYRef.element += Float.intBitsToFloat((int) (dragOffset & 0xFFFFFFFFL));
        // Stores the pointer position, which is later wrapped in a PackedOffset for pendingOffset.
        this.timeSource.value = ns.position;
        final BoolRef dismissedRef = this.dismissed;
        // The drag is taken over only once it is mainly vertical and past the threshold
        if (!dismissedRef.value) {
            if (Math.abs(offsetYRef.element) < threshold || Math.abs(offsetYRef.element) <= Math.abs(offsetXRef.element)) {
                return Unit.INSTANCE;
            }
            // Nothing here clears dismissed once it is set, so every later event skips the test
            // and is consumed.
            dismissedRef.value = true;
        }
        ns.markConsumed();
        final MutableState progressState = this.progress;
        // Only upward movement (a negative y total) drives progress; a downward or zero total
        // resets it.
        if (offsetYRef.element < 0.0f) {
            if (!StringUtils.isBlank((CharSequence) ((MutableStateFlow) this.viewModel.messagesFlow.state).getValue())) {
                // Example: offsetY -60 with maxDistance 100 gives 0.6; offsetY -150 gives 1.5,
                // which is clamped to 1.0.
                final float raw = -offsetYRef.element / this.maxDistance;
                final float progressValue = RangesKt.coerceIn(raw, 0.0f, 1.0f);
                if (progressValue >= 0.8f) {
                    float sheetWidth = ChatScreenKt.sheetMinWidth;
                    // onDismiss fires only on the event that first crosses 0.8, while the stored
                    // progress is still below it; later events at or above 0.8 skip it until
                    // progress falls back.
                    if (((Number) progressState.getValue()).floatValue() < 0.8f) {
                        this.onDismiss.onValue(0);
                    }
                }
                float sheetWidth = ChatScreenKt.sheetMinWidth;
                // Progress is written after the crossing test, so that test still sees the
                // previous value.
                progressState.setValue(progressValue);
                this.pendingOffset.setValue(new PackedOffset(this.timeSource.value));
            } else {
                float sheetWidth = ChatScreenKt.sheetMinWidth;
                // Progress is written only when it is not already zero, which avoids a redundant
                // state write.
                if (((Number) progressState.getValue()).floatValue() != 0.0f) {
                    progressState.setValue(0.0f);
                }
            }
        } else {
            float sheetWidth = ChatScreenKt.sheetMinWidth;
            if (((Number) progressState.getValue()).floatValue() != 0.0f) {
                progressState.setValue(0.0f);
            }
        }
        return Unit.INSTANCE;
    }
}
