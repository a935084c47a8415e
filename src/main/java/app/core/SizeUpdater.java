package app.core;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class SizeUpdater extends Lambda implements UnaryFunction {
    public final float scale;
    public final MutableState sizeState;

    public SizeUpdater(float f, MutableState mutableState2) {
        super(1);
        this.scale = f;
        this.sizeState = mutableState2;
    }

    @Override
    public final Object invoke(Object obj) {
        // Scales the incoming size by scale. For example, 100 by 50 at scale 2 becomes 200 by 100.
        long j = ((SizeValue) obj).packedValue;
        float f = this.scale;
        float height = SizeValue.getHeight(j) * f;
        float width = SizeValue.getWidth(j) * f;
        MutableState mutableState2 = this.sizeState;
        // The state is written only when height or width differs, so an unchanged size triggers no
        // state update.
        if (SizeValue.getHeight(((SizeValue) mutableState2.getValue()).packedValue) != height || SizeValue.getWidth(((SizeValue) mutableState2.getValue()).packedValue) != width) {
            // Packed with height first and width second; keep this order in step with the getters
            // above.
            mutableState2.setValue(new SizeValue(AppUtilsKt.packFloats(height, width)));
        }
        return Unit.INSTANCE;
    }
}
