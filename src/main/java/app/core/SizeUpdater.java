package app.core;
import androidx.compose.ui.geometry.Size;
import com.priviren.app.compose.UiStyles;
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
        // "height" holds the Size's high half (its width) and "width" its low half, the order packFloats keeps.
        // Scales the incoming size by scale. For example, 100 by 50 at scale 2 becomes 200 by 100.
        long j = ((Size) obj).getPackedValue();
        float f = this.scale;
        float height = UiStyles.sizeWidth(j) * f;
        float width = UiStyles.sizeHeight(j) * f;
        MutableState mutableState2 = this.sizeState;
        // The state is written only when height or width differs, so an unchanged size triggers no
        // state update.
        if (UiStyles.sizeWidth(((Size) mutableState2.getValue()).getPackedValue()) != height || UiStyles.sizeHeight(((Size) mutableState2.getValue()).getPackedValue()) != width) {
            // Packed with height first and width second; keep this order in step with the getters
            // above.
            mutableState2.setValue(UiStyles.boxSize(AppUtilsKt.packFloats(height, width)));
        }
        return Unit.INSTANCE;
    }
}
