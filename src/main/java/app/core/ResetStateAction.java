/*
 * A callback that first sets a boolean MutableState to false and then runs a wrapped Thunk,
 * returning Unit. The kind value only picks the helper that writes false: SessionListKt.setFlag
 * for 0, a direct setValue for 1, Updater.setFlag for 3 to 5, and AppUtils.setBooleanState for 2,
 * 6 to 14 and any other value.
 */
package app.core;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class ResetStateAction implements Thunk {

    public final int kind;
    public final Thunk action;
    public final MutableState state;

    public ResetStateAction(Thunk thunk, MutableState snapshotState, int i) {
        this.kind = i;
        this.action = thunk;
        this.state = snapshotState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Thunk thunk = this.action;
        MutableState state = this.state;
        // The state is cleared before the thunk runs, so the thunk already sees false. If the
        // thunk throws, the state stays false.
        switch (this.kind) {
            case 0:
                SessionListKt.setFlag(state, false);
                thunk.invoke();
                return unit;
            case 1:
                int i = SkillScreenKt.stableMarker;
                // Writes the boxed Boolean.FALSE directly instead of going through a helper.
                state.setValue(Boolean.FALSE);
                thunk.invoke();
                return unit;
            case 2:
                AppUtils.setBooleanState(state, false);
                thunk.invoke();
                return unit;
            case 3:
                // Cases 3, 4 and 5 are identical.
                Updater.setFlag(state, false);
                thunk.invoke();
                return unit;
            case 4:
                Updater.setFlag(state, false);
                thunk.invoke();
                return unit;
            case 5:
                Updater.setFlag(state, false);
                thunk.invoke();
                return unit;
            case 6:
                AppUtils.setBooleanState(state, false);
                thunk.invoke();
                return unit;
            case 7:
                AppUtils.setBooleanState(state, false);
                thunk.invoke();
                return unit;
            case 8:
                AppUtils.setBooleanState(state, false);
                thunk.invoke();
                return unit;
            case 9:
                AppUtils.setBooleanState(state, false);
                thunk.invoke();
                return unit;
            case 10:
                AppUtils.setBooleanState(state, false);
                thunk.invoke();
                return unit;
            case 11:
                AppUtils.setBooleanState(state, false);
                thunk.invoke();
                return unit;
            case 12:
                AppUtils.setBooleanState(state, false);
                thunk.invoke();
                return unit;
            case 13:
                AppUtils.setBooleanState(state, false);
                thunk.invoke();
                return unit;
            case 14:
                AppUtils.setBooleanState(state, false);
                thunk.invoke();
                return unit;
            // The default branch covers every kind above 14 and any negative kind.
            default:
                AppUtils.setBooleanState(state, false);
                thunk.invoke();
                return unit;
        }
    }
}
