package app.core;
import kotlin.ranges.RangesKt;

/**
 * Kinds 0 and 1 clamp to [0, 1], so 1.3 yields 1.0 and -0.2 yields 0.0; other kinds return the
 * value as is.
 */
public final class ClampedFloatProvider implements Thunk {
    public final int kind;
    public final float value;

    public ClampedFloatProvider(float f, int i) {
        this.kind = i;
        this.value = f;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Float.valueOf(RangesKt.coerceIn(this.value, 0.0f, 1.0f));
            case 1:
                return Float.valueOf(RangesKt.coerceIn(this.value, 0.0f, 1.0f));
            default:
                return Float.valueOf(this.value);
        }
    }
}
