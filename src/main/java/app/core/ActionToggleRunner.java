/*
 * Sets one Compose MutableState to a fixed value when invoked as a Thunk, and the constructor's
 * kind code chooses that value. Most kinds write Boolean.FALSE, Boolean.TRUE or null straight into
 * the state. Kinds 6, 7, 15 and 16 instead hand the state and a boolean to a helper:
 * AppUiHelpers.setFlagState, SessionListKt.setToggle or SessionListKt.setFlag. Kind 20 flips the
 * current Boolean. Each branch returns Unit.INSTANCE, so the result carries no data.
 */
package app.core;
import androidx.compose.runtime.MutableState;

import java.util.List;
import kotlin.Unit;

public final class ActionToggleRunner implements Thunk {
    /**
     * Read on every invoke. Values 0 to 28 have their own branches, and any other value, negative
     * ones included, falls to the default, which writes null.
     */
    public final int kind;
    /**
     * The only state that any branch writes. Several kinds store null in it, so readers must
     * accept null as well as a Boolean.
     */
    public final MutableState isViaNode;

    public ActionToggleRunner(MutableState mutableState2, int i) {
        this.kind = i;
        this.isViaNode = mutableState2;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState mutableState2 = this.isViaNode;
        switch (this.kind) {
            case 0:
                mutableState2.setValue(Boolean.FALSE);
                return unit;
            case 1:
                mutableState2.setValue(Boolean.FALSE);
                return unit;
            case 2:
                mutableState2.setValue(Boolean.TRUE);
                return unit;
            case 3:
                mutableState2.setValue(Boolean.TRUE);
                return unit;
            case 4:
                mutableState2.setValue(Boolean.TRUE);
                return unit;
            case 5:
                mutableState2.setValue(Boolean.FALSE);
                return unit;
            case 6:
                // Kinds 6 and 7 pass true and false through AppUiHelpers.setFlagState instead of
                // calling setValue, so what the state ends up holding depends on that helper.
                AppUiHelpers.setFlagState(mutableState2, true);
                return unit;
            case 7:
                AppUiHelpers.setFlagState(mutableState2, false);
                return unit;
            case 8:
                mutableState2.setValue(null);
                return unit;
            case 9:
                mutableState2.setValue(null);
                return unit;
            case 10:
                mutableState2.setValue(null);
                return unit;
            case 11:
                mutableState2.setValue(null);
                return unit;
            case 12:
                mutableState2.setValue(Boolean.FALSE);
                return unit;
            case 13:
                mutableState2.setValue(Boolean.FALSE);
                return unit;
            case 14:
                mutableState2.setValue(Boolean.FALSE);
                return unit;
            case 15:
                // Kinds 15 and 16 pass false through SessionListKt helpers rather than writing the
                // state directly.
                SessionListKt.setToggle(mutableState2, false);
                return unit;
            case 16:
                SessionListKt.setFlag(mutableState2, false);
                return unit;
            case 17:
                mutableState2.setValue(null);
                return unit;
            case 18:
                mutableState2.setValue(null);
                return unit;
            case 19:
                MutableState mutableState22 = this.isViaNode;
                List list = SessionListKt.categoryNames;
                mutableState22.setValue(Boolean.FALSE);
                return unit;
            case 20:
                // The state must already hold a non-null Boolean. A null makes the unboxing throw
                // NullPointerException, and another type throws ClassCastException. TRUE becomes
                // FALSE and FALSE becomes TRUE.
                mutableState2.setValue(Boolean.valueOf(!((Boolean) mutableState2.getValue()).booleanValue()));
                return unit;
            case 21:
                MutableState mutableState23 = this.isViaNode;
                List list2 = SessionListKt.categoryNames;
                mutableState23.setValue(Boolean.TRUE);
                return unit;
            case 22:
                MutableState mutableState24 = this.isViaNode;
                List list3 = SessionListKt.categoryNames;
                mutableState24.setValue(Boolean.TRUE);
                return unit;
            case 23:
                MutableState mutableState25 = this.isViaNode;
                List list4 = SessionListKt.categoryNames;
                mutableState25.setValue(null);
                return unit;
            case 24:
                mutableState2.setValue(Boolean.FALSE);
                return unit;
            case 25:
                mutableState2.setValue(null);
                return unit;
            case 26:
                mutableState2.setValue(Boolean.TRUE);
                return unit;
            case 27:
                mutableState2.setValue(null);
                return unit;
            case 28:
                mutableState2.setValue(Boolean.FALSE);
                return unit;
            default:
                mutableState2.setValue(null);
                return unit;
        }
    }
}
