/*
 * Feeds a raw delta to the holder's onDelta and returns what it gives back. scrollingState is set
 * when that result is positive and flingingState when it is negative; a zero result clears both. A
 * NaN input returns 0 without calling onDelta or touching either flag.
 */
package app.core;

public final class SliderValueMapper implements FloatEasing {
    public final DraggableStateHolder state;

    public SliderValueMapper(DraggableStateHolder draggableStateHolder) {
        this.state = draggableStateHolder;
    }

    @Override
    public final float interpolate(float f) {
        if (Float.isNaN(f)) {
            return 0.0f;
        }
        final DraggableStateHolder draggableStateHolder = this.state;
        float floatValue = ((Number) draggableStateHolder.onDelta.invoke(f)).floatValue();
        draggableStateHolder.scrollingState.setValue(floatValue > 0.0f);
        draggableStateHolder.flingingState.setValue(floatValue < 0.0f);
        return floatValue;
    }
}
