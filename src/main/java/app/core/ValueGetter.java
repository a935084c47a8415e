package app.core;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 returns the state as a Boolean. Any other kind returns a new PackedOffset with the same
 * packed value. A state of another type throws ClassCastException.
 */
public final class ValueGetter implements Function0 {
    public final int kind;
    public final State state;
    public ValueGetter(State state, int i) {
        this.kind = i;
        this.state = state;
    }
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Boolean.valueOf(((Boolean)this.state.getValue()).booleanValue());
            default:
                Point2F point2f3 = DefaultValues.UNSPECIFIED;
                return new PackedOffset(((Offset) this.state.getValue()).getPackedValue());
        }
    }
}
