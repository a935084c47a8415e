/*
 * Zero-argument callbacks that each write one MutableState, with caseIndex choosing the write:
 * false, true, a fixed string, null, an empty string, a Boolean toggle, or, for case 15, a
 * first-launch handoff. Many indexes share the same write. Writing a MutableState notifies
 * Compose, so each call lets readers of that state recompose.
 */
package app.core;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;

import java.util.List;
import kotlin.Unit;

/**
 * state is untyped, so it must hold the type its case writes or reads; case 12 unboxes a Boolean
 * and throws if the value is null or not a Boolean.
 */
public final class StateSetterAction implements Thunk{public final int caseIndex; public final MutableState state;
    public StateSetterAction(MutableState state, int caseIndex){ this.caseIndex=caseIndex; this.state=state; }
    /**
     * Case 15 touches shared state. If FirstLaunchState.shownState is true, it becomes false and
     * navRequests rises by one; this state is then set to true either way. With shownState true
     * and navRequests 2, a call leaves false, 3 and true, and a second call keeps navRequests at
     * 3.
     */
    @Override
    public final Object invoke(){ switch(caseIndex){
        // False is written by cases 0, 4, 7, 8, 9, 10, 13, 14, 18, 22, 23 and 27, and true by 1,
        // 5, 6, 11, 19, 24 and 28.
        case 0: { Unit result=Unit.INSTANCE; MutableState target=state; target.setValue(Boolean.FALSE); return result; }
        case 1: { Unit result=Unit.INSTANCE; MutableState target=state; target.setValue(Boolean.TRUE); return result; }
        // Cases 2 and 3 write fixed strings, so their state must hold strings.
        case 2: { Unit result=Unit.INSTANCE; MutableState target=state; target.setValue("logs"); return result; }
        case 3: { Unit result=Unit.INSTANCE; MutableState target=state; target.setValue("config-audit"); return result; }
        case 4: { Unit result=Unit.INSTANCE; MutableState target=state; target.setValue(Boolean.FALSE); return result; }
        case 5: { Unit result=Unit.INSTANCE; MutableState target=state; target.setValue(Boolean.TRUE); return result; }
        case 6: { Unit result=Unit.INSTANCE; MutableState target=state; target.setValue(Boolean.TRUE); return result; }
        case 7: { Unit result=Unit.INSTANCE; MutableState target=state; target.setValue(Boolean.FALSE); return result; }
        case 8: { Unit result=Unit.INSTANCE; MutableState target=state; target.setValue(Boolean.FALSE); return result; }
        case 9: { Unit result=Unit.INSTANCE; MutableState target=state; target.setValue(Boolean.FALSE); return result; }
        case 10: { Unit result=Unit.INSTANCE; MutableState target=state; target.setValue(Boolean.FALSE); return result; }
        case 11: { Unit result=Unit.INSTANCE; MutableState target=state; target.setValue(Boolean.TRUE); return result; }
        // Flips the stored Boolean: true becomes false and false becomes true.
        case 12: { Unit result=Unit.INSTANCE; MutableState target=state; Boolean prop$iv=(Boolean)target.getValue(); boolean isVisible$iv=!prop$iv.booleanValue(); target.setValue(Boolean.valueOf(isVisible$iv)); return result; }
        case 13: { Unit result=Unit.INSTANCE; MutableState target=state; target.setValue(Boolean.FALSE); return result; }
        case 14: { Unit result=Unit.INSTANCE; MutableState target=state; target.setValue(Boolean.FALSE); return result; }
        // Clears the shared pending flag, counting each clear, then sets this state
        case 15: { Unit result=Unit.INSTANCE; MutableState target=state; MutableState or$iv=FirstLaunchState.shownState; if(((Boolean)or$iv.getValue()).booleanValue()){ or$iv.setValue(Boolean.FALSE); MutableIntState counter$iv=FirstLaunchState.navRequests; counter$iv.setIntValue(counter$iv.getIntValue()+1); } target.setValue(Boolean.TRUE); return result; }
        // Null is written by cases 16, 17, 21, 25 and 26 and by the default.
        case 16: { Unit result=Unit.INSTANCE; MutableState target=state; target.setValue(null); return result; }
        case 17: { Unit result=Unit.INSTANCE; MutableState target=state; target.setValue(null); return result; }
        case 18: { Unit result=Unit.INSTANCE; MutableState target=state; target.setValue(Boolean.FALSE); return result; }
        case 19: { Unit result=Unit.INSTANCE; MutableState target=state; target.setValue(Boolean.TRUE); return result; }
        case 20: { Unit result=Unit.INSTANCE; MutableState target=state; target.setValue(""); return result; }
        case 21: { Unit result=Unit.INSTANCE; MutableState target=state; target.setValue(null); return result; }
        case 22: { Unit result=Unit.INSTANCE; MutableState target=state; target.setValue(Boolean.FALSE); return result; }
        case 23: { Unit result=Unit.INSTANCE; MutableState target=state; target.setValue(Boolean.FALSE); return result; }
        case 24: { Unit result=Unit.INSTANCE; MutableState target=state; target.setValue(Boolean.TRUE); return result; }
        case 25: { Unit result=Unit.INSTANCE; MutableState target=state; target.setValue(null); return result; }
        case 26: { Unit result=Unit.INSTANCE; MutableState target=state; target.setValue(null); return result; }
        case 27: { Unit result=Unit.INSTANCE; MutableState target=state; target.setValue(Boolean.FALSE); return result; }
        case 28: { Unit result=Unit.INSTANCE; MutableState target=state; target.setValue(Boolean.TRUE); return result; }
        // Any index above 28 or below 0 lands here and writes null.
        default: { Unit result=Unit.INSTANCE; MutableState target=state; target.setValue(null); return result; }
    } }
}
