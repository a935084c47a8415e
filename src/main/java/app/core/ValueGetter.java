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
            // The other kinds (Offset boxed through the PackedOffset copy and DefaultValues, library copies kept out)
            // wait in ValueGetterOther.java; no file constructs ValueGetter.
            default:
                throw new IllegalArgumentException("ValueGetter kind " + this.kind);
        }
    }
}
