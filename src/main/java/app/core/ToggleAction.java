/*
 * Zero-argument action that updates one Compose mutable state according to an integer kind fixed
 * at construction, and always returns Unit when it completes. Depending on the kind, it clears the
 * state to null, sets it true or false, or flips a boolean. Many kinds share the same effect, and
 * any kind above 28 sets false.
 */
package app.core;
import kotlin.Unit;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.runtime.MutableState;

import java.util.Set;

public final class ToggleAction implements Thunk {
    public final int action;
    public final MutableState state;

    /**
     * The same state is written on every invoke. For kind 7, its current value must be a Boolean
     * for the cast to succeed.
     */
    public ToggleAction(MutableState state, int action) {
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState state = this.state;
        switch (this.action) {
            case 0:
                // Kinds 0, 1, 3, 6, 9 and 12 all clear the state to null.
                state.setValue(null);
                return unit;
            case 1:
                float size = TeamScreensKt.rowHeight;
                state.setValue(null);
                return unit;
            case 2:
                // Flips the value read through readFlag: if it reads true, the state becomes
                // false.
                state.setValue(Boolean.valueOf(!TeamScreensKt.readFlag(state)));
                return unit;
            case 3:
                state.setValue(null);
                return unit;
            case 4:
                state.setValue(Boolean.FALSE);
                return unit;
            case 5:
                Set set = ProviderDetailUi.allModalityTypes;
                state.setValue(Boolean.TRUE);
                return unit;
            case 6:
                Set set2 = ProviderDetailUi.allModalityTypes;
                state.setValue(null);
                return unit;
            case 7:
                Set set3 = ProviderDetailUi.allModalityTypes;
                // Flips by reading the state directly, so here the current value has to be a
                // non-null Boolean.
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                return unit;
            case 8:
                // Kinds 8, 10 and 11 go through setBooleanState with false or true instead of
                // writing the state directly.
                AppUiHelpers.setBooleanState(state, false);
                return unit;
            case 9:
                state.setValue(null);
                return unit;
            case 10:
                AppUiHelpers.setBooleanState(state, true);
                return unit;
            case 11:
                AppUiHelpers.setBooleanState(state, true);
                return unit;
            case 12:
                state.setValue(null);
                return unit;
            case 13:
                state.setValue(Boolean.TRUE);
                return unit;
            case 14:
                state.setValue(Boolean.FALSE);
                return unit;
            case 15:
                state.setValue(Boolean.FALSE);
                return unit;
            case 16:
                state.setValue(Boolean.TRUE);
                return unit;
            case 17:
               // Kinds 17 and 20 are not handled by this class and throw IllegalStateException
               // naming the kind.
               throw new IllegalStateException("ToggleAction kind " + this.action + " stands in ToggleActionOther");
            case 18:
                state.setValue(Boolean.FALSE);
                return unit;
            case 19:
                state.setValue(Boolean.TRUE);
                return unit;
            case 20:
               throw new IllegalStateException("ToggleAction kind " + this.action + " stands in ToggleActionOther");
            case 21:
                state.setValue(Boolean.FALSE);
                return unit;
            case 22:
                state.setValue(Boolean.FALSE);
                return unit;
            case 23:
                state.setValue(Boolean.FALSE);
                return unit;
            case 24:
                state.setValue(Boolean.TRUE);
                return unit;
            case 25:
                state.setValue(Boolean.TRUE);
                return unit;
            case 26:
                state.setValue(Boolean.FALSE);
                return unit;
            case 27:
                state.setValue(Boolean.TRUE);
                return unit;
            case 28:
                state.setValue(Boolean.FALSE);
                return unit;
            // Covers kinds above 28 and any negative kind; all of them set false.
            default:
                state.setValue(Boolean.FALSE);
                return unit;
        }
    }
}
