/*
 * Holds a slider's value and drag geometry as Compose snapshot state. Drags go through transform,
 * which runs a block in a coroutine scope, and through applyDelta. applyDelta moves a pixel offset
 * between bounds set half a thumb width in from each end, snaps it, maps it onto the value range,
 * and either reports the result to onValueChange or stores it. fraction converts the stored value
 * back into a 0..1 position. offset and thumbWidth start at 0 and are not written in this class,
 * so until they are set, applyDelta maps every drag to fraction 0.
 */
package app.core;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.MutableFloatState;

import androidx.compose.foundation.MutatePriority;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class SliderState implements Transformer {
    public final MutationQueue dragMutex;
    public final InputStore onDragStop;
    public final GestureHandler gestureHandler;
    public final MutableState pressedState;
    public final MutableIntState offset;
    public final MutableFloatState pressOffset;
    public final MutableFloatState thumbWidth;
    public final MutableFloatState valueState;
    public final MutableFloatState currentOffset;
    public final int steps;
    public final float[] stepFractions;
    public final MutableFloatState accumulatedDelta;
    public final FloatClosedRange range;
    public boolean dragging;
    public UnaryFunction onValueChange;
    public Thunk onValueChangeFinished;

    @Override
    public final Object transform(DragAction block, Continuation3 continuation3) {
        MutatePriority priority = InputSource.Default;
        // The block runs inside coroutineScope through TransformLambda; a suspended result is
        // returned as COROUTINE_SUSPENDED, and otherwise Unit is returned.
        Object coroutineScope = AnimationFactory.coroutineScope(new TransformLambda(this, block, null), continuation3);
        if (coroutineScope == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return coroutineScope;
        }
        return Unit.INSTANCE;
    }

    public final void applyDelta(float f) {
        float f3 = this.offset.readIntValue();
        MutableFloatState thumbWidth = this.thumbWidth;
        float f4 = thumbWidth.getFloatValue();
        float f5 = 2;
        // The thumb centre moves between half a thumb width from each end of the track length held
        // in offset, so with offset 200 and thumbWidth 20, min is 10 and max is 190. min never
        // exceeds max, and both become 0 when the thumb is too wide for the track.
        float max = Math.max(f3 - f4 / f5, 0.0f);
        float min = Math.min(thumbWidth.getFloatValue() / f5, max);
        MutableFloatState currentOffset = this.currentOffset;
        float f7 = currentOffset.getFloatValue() + f;
        MutableFloatState accumulatedDelta = this.accumulatedDelta;
        // Any pending accumulatedDelta is added to the position together with this delta and then
        // cleared, so it is applied only once.
        currentOffset.setFloatValue(accumulatedDelta.getFloatValue() + f7);
        accumulatedDelta.setFloatValue(0.0f);
        float snapOffset = SliderMath.snapOffset(currentOffset.getFloatValue(), min, max, this.stepFractions);
        RangeBounds range = this.range;
        float f10 = ((Number) range.getStart()).floatValue();
        float f1 = ((Number) range.getEndInclusive()).floatValue();
        float f11 = max - min;
        // A zero span maps to fraction 0. Continuing the example, a snapped offset of 100 gives
        // (100 - 10) / 180 = 0.5, which lerp places between the range start and end.
        float coerceIn = AppUtils4.lerp(f10, f1, AetherUiKt.coerceIn(f11 == 0.0f ? 0.0f : (snapOffset - min) / f11, 0.0f, 1.0f));
        // Only a changed value is published; when a callback is set, it receives the value instead
        // of the state being written.
        if (coerceIn != this.valueState.getFloatValue()) {
            UnaryFunction onValueChange = this.onValueChange;
            if (onValueChange != null) {
                onValueChange.invoke(coerceIn);
            } else {
                setFraction(coerceIn);
            }
        }
    }

    /**
     * The stored value is clamped into the range first, so a 0..10 range holding 12.5 reports 1.0
     * and one holding 2.5 reports 0.25; an empty span reports 0.
     */
    public final float fraction() {
        RangeBounds range = this.range;
        float start = ((Number) range.getStart()).floatValue();
        float end = ((Number) range.getEndInclusive()).floatValue();
        float f = AetherUiKt.coerceIn(this.valueState.getFloatValue(), ((Number) range.getStart()).floatValue(), ((Number) range.getEndInclusive()).floatValue());
        float f1 = end - start;
        return AetherUiKt.coerceIn(f1 == 0.0f ? 0.0f : (f - start) / f1, 0.0f, 1.0f);
    }

    /**
     * The argument is treated as a value on the range, not as a 0..1 fraction. It is clamped to
     * start..end and passed with the step fractions through SliderMath.snapOffset before it is
     * stored.
     */
    public final void setFraction(float f) {
        RangeBounds range = this.range;
        float start = ((Number) range.getStart()).floatValue();
        float end = ((Number) range.getEndInclusive()).floatValue();
        this.valueState.updateValue(SliderMath.snapOffset(AetherUiKt.coerceIn(f, start, end), start, end, this.stepFractions));
    }

    public SliderState(float f, int i, Thunk thunk2, FloatClosedRange floatClosedRange) {
        this.steps = i;
        this.onValueChangeFinished = thunk2;
        this.range = floatClosedRange;
        this.valueState = PrimitiveSnapshotStateKt.mutableFloatStateOf(f);
        float[] fractions;
        // Zero steps gives no fractions. Otherwise there are steps + 2 evenly spaced fractions
        // from 0 to 1, including both ends, so 3 steps give 0, 0.25, 0.5, 0.75 and 1.
        if (i == 0) {
            fractions = new float[0];
        } else {
            int count = i + 2;
            fractions = new float[count];
            for (int i2 = 0; i2 < count; i2++) {
                fractions[i2] = (float) i2 / (i + 1);
            }
        }
        this.stepFractions = fractions;
        this.offset = SnapshotIntStateKt.mutableIntStateOf(0);
        this.pressOffset = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0f);
        this.thumbWidth = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0f);
        this.pressedState = ComposeSupport.mutableStateOf(Boolean.FALSE);
        this.gestureHandler = new GestureHandler(25, this);
        RangeBounds range = this.range;
        float start = ((Number) range.getStart()).floatValue();
        float span = ((Number) range.getEndInclusive()).floatValue() - start;
        this.currentOffset = PrimitiveSnapshotStateKt.mutableFloatStateOf(AppUtils4.lerp(0.0f, 0.0f, AetherUiKt.coerceIn(span == 0.0f ? 0.0f : (f - start) / span, 0.0f, 1.0f)));
        this.accumulatedDelta = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0f);
        this.onDragStop = new InputStore(2, this);
        this.dragMutex = new MutationQueue();
    }
}
