/*
 * Zero-argument action on an Animatable3, chosen by branch. Branch 0 reads the current offset and
 * wraps its packed long in a PackedOffset. Branch 1 and any other number clear the active flag and
 * return Unit.
 */
package app.core;

import androidx.compose.ui.geometry.Offset;
import kotlin.Unit;

public final class ValueResetAction implements Thunk {

    public final int branch;
    public final Animatable3 state;

    public ValueResetAction(int branch, Animatable3 state) {
        this.branch = branch;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (branch) {
            case 0:
                // The offset comes from snapshot state, so a read made inside a composition or a
                // snapshot observer is tracked for later changes.
                long packedValue = ((Offset) this.state.offsetState.getValue()).getPackedValue();
                return new PackedOffset(packedValue);
            case 1:
                this.state.active = false;
                return Unit.INSTANCE;
            default:
                this.state.active = false;
                return Unit.INSTANCE;
        }
    }
}
