package app.core;

/**
 * When enabled is false, invoke does nothing and returns Unit. The callback is then never called.
 */
public final class DeferredUpdateAction implements Thunk {
    public final boolean enabled;
    public final UnaryFunction callback;
    public final MutableState2 stateA;
    public final MutableState2 stateB;
    public final MutableState2 stateC;
    public final MutableState2 stateD;
    public final MutableState2 stateE;
    public final MutableState2 stateF;
    public final MutableState2 stateG;
    public final MutableState2 stateH;

    public DeferredUpdateAction(boolean enabled, UnaryFunction callback, MutableState2 stateA, MutableState2 stateB, MutableState2 stateC, MutableState2 stateD, MutableState2 stateE, MutableState2 stateF, MutableState2 stateG, MutableState2 stateH) {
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
        if (this.enabled) {
            MutableState2 stateH = this.stateH;
            // A fresh rule is built from the eight states on every invoke, always in A to H order.
            ThinkingRule rule = AppUtils2.fromStates(stateA, stateB, stateC, stateD, stateE, stateF, this.stateG, stateH);
            this.callback.invoke(rule);
        }
        return Unit.INSTANCE;
    }
}
