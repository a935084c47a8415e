/*
 * Callback with two behaviours chosen by which constructor is used, both acting on a shared
 * visibility flag and a float progress value.
 */
package app.core;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class ScrollThresholdAction implements UnaryFunction {
    /**
     * Set to 1 by the (visibleState, progress) constructor and 0 by the (progress, visibleState)
     * constructor; the argument order alone selects the behaviour.
     */
    public final int kind;
    public final MutableState visibleState;


    public final MutableFloatState progress;

    public ScrollThresholdAction(MutableState visibleState, MutableFloatState progress) {
        this.kind = 1;
        this.visibleState = visibleState;
        this.progress = progress;
    }

    public ScrollThresholdAction(MutableFloatState progress, MutableState visibleState) {
        this.kind = 0;
        this.progress = progress;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The offset argument is not read; only the stored progress decides the outcome.
                Offset packedOffset = (Offset) obj;
                // Once progress reaches 700 the flag is set true, and this branch never sets it
                // back to false.
                if (this.progress.getFloatValue() >= 700.0f) {
                    this.visibleState.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            default:
                // The argument must be a Float; it is stored as the new progress and the flag is
                // set true first.
                float floatValue = (Float) obj;
                this.visibleState.setValue(Boolean.TRUE);
                this.progress.setFloatValue(floatValue);
                return Unit.INSTANCE;
        }
    }
}
