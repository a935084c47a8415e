/*
 * No-argument action whose index picks one of several updates to a MutableIntState and a
 * MutableState. The two constructors take the same values in opposite order and build identical
 * actions.
 */
package app.core;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;
import kotlin.Unit;

public final class StateUpdateAction2 implements Thunk {
    public final int index;
    public final MutableIntState lock;
    public final MutableState state;

    public StateUpdateAction2(MutableState state, MutableIntState observableIntState, int i) {
        this.index = i;
        this.state = state;
        this.lock = observableIntState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableIntState observableIntState = this.lock;
        MutableState mutableState2 = this.state;
        // Indices 0 to 5 set the int to index mod 3 and clear the state to null. For example,
        // index 4 sets 1. Cases 3 to 5 also read SkillScreenKt.stableMarker into locals that are
        // never used.
        switch (this.index) {
            case 0:
                observableIntState.setIntValue(0);
                mutableState2.setValue(null);
                return unit;
            case 1:
                observableIntState.setIntValue(1);
                mutableState2.setValue(null);
                return unit;
            case 2:
                observableIntState.setIntValue(2);
                mutableState2.setValue(null);
                return unit;
            case 3:
                int i = SkillScreenKt.stableMarker;
                observableIntState.setIntValue(0);
                mutableState2.setValue(null);
                return unit;
            case 4:
                int i2 = SkillScreenKt.stableMarker;
                observableIntState.setIntValue(1);
                mutableState2.setValue(null);
                return unit;
            case 5:
                int i3 = SkillScreenKt.stableMarker;
                observableIntState.setIntValue(2);
                mutableState2.setValue(null);
                return unit;
            case 6:
                // Index 6 stores FALSE, while 8 and every index not matched by a case store TRUE.
                // Each of these, and case 7, then passes the int state to
                // AppUiHelpers.incrementCounter.
                mutableState2.setValue(Boolean.FALSE);
                AppUiHelpers.incrementCounter(observableIntState);
                return unit;
            case 7:
                float[] speedSteps = VoicePrefs.speedSteps;
                // Case 7 leaves the state unchanged and passes its negation to setRepliesMuted, so
                // a state holding TRUE unmutes. The state must hold a non-null Boolean, or the
                // unboxing throws.
                VoicePrefs.setRepliesMuted(!((Boolean) mutableState2.getValue()).booleanValue());
                AppUiHelpers.incrementCounter(observableIntState);
                return unit;
            case 8:
                mutableState2.setValue(Boolean.TRUE);
                AppUiHelpers.incrementCounter(observableIntState);
                return unit;
            default:
                mutableState2.setValue(Boolean.TRUE);
                AppUiHelpers.incrementCounter(observableIntState);
                return unit;
        }
    }

    public StateUpdateAction2(MutableIntState observableIntState, MutableState state, int i) {
        this.index = i;
        this.lock = observableIntState;
        this.state = state;
    }
}
