// Kinds 17 and 20 of ToggleAction (app/core/ToggleAction.java, an R8-merged Thunk class behind an action switch),
// Compose library code that R8 merged into the app's lambda class: 20 is material's ripple-alpha getter ({
// rippleAlpha.value }, built only by RippleEffect, the copy of material's AndroidRippleIndicationInstance, whose
// StateLayer is MemoryToolExecutor), 17 a boxed Offset read from a state (the PackedOffset copy). No file in the build
// constructs them; they wait for the library copies they name (PackedOffset, FillStyle = RippleAlpha) and belong to
// ToggleAction (dispatch, session 13).
package app.core;
import kotlin.Unit;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.runtime.MutableState;
import java.util.Set;

public final class ToggleActionOther implements Thunk {
    public final int action;
    public final MutableState state;

    public ToggleActionOther(MutableState state, int action) {
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState state = this.state;
        switch (this.action) {
            case 17:
                // State must hold a PackedOffset. A new instance wrapping the same packed long is
                // returned, and state is left unchanged.
                long packed = ((Offset) state.getValue()).getPackedValue();
                return new PackedOffset(packed);
            case 20:
                // Returns the stored value cast to FillStyle without changing state.
                return (FillStyle) state.getValue();
            default:
                throw new IllegalStateException("ToggleAction kind " + this.action);
        }
    }
}
