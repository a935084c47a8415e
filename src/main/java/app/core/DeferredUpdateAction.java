/*
 * Action that, when enabled, gathers eight state holders into a ThinkingRule through
 * AppUtils2.fromStates and hands it to the callback. When disabled it does nothing and still
 * returns Unit.
 */
package app.core;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class DeferredUpdateAction implements Thunk {
    public final boolean enabled;
    public final UnaryFunction callback;
    public final MutableState stateA;
    public final MutableState stateB;
    public final MutableState stateC;
    public final MutableState stateD;
    public final MutableState stateE;
    public final MutableState stateF;
    public final MutableState stateG;
    public final MutableState stateH;

    public DeferredUpdateAction(boolean enabled, UnaryFunction callback, MutableState stateA, MutableState stateB, MutableState stateC, MutableState stateD, MutableState stateE, MutableState stateF, MutableState stateG, MutableState stateH) {
        this.enabled = enabled;
        this.callback = callback;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
        this.stateD = stateD;
        this.stateE = stateE;
        this.stateF = stateF;
        this.stateG = stateG;
        this.stateH = stateH;
    }

    @Override
    public final Object invoke() {
        // enabled is fixed at construction, so a disabled instance never reaches the callback.
        if (this.enabled) {
            MutableState stateH = this.stateH;
            // The holders are passed, not their values, so whatever fromStates reads from them is
            // read at call time. Their order, A through H, must match what fromStates expects.
            ThinkingRule rule = AppUtils2.fromStates(stateA, stateB, stateC, stateD, stateE, stateF, this.stateG, stateH);
            this.callback.invoke(rule);
        }
        return Unit.INSTANCE;
    }
}
