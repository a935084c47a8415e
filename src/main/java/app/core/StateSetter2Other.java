// Kind 12 of StateSetter2 (app/core/StateSetter2.java, an R8-merged Thunk behind a case switch), moved here unchanged:
// the soul prompt's tier for the state's text. No file constructs kind 12, and it reads SoulStore, a class no file holds;
// it moves back into StateSetter2 once SoulStore exists.
package app.core;
import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;

/**
 * One Thunk class serves many call sites, and caseIndex picks the fixed action run on invoke.
 * Every branch except 12 and 25 writes to state and returns uG1.a.
 */
public final class StateSetter2Other implements Thunk {
    public final int caseIndex;
    public final MutableState state;

    public StateSetter2Other(MutableState state, int i) {
        this.caseIndex = i;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState target = state;
        // A caseIndex outside 0 to 28 falls to the default branch, which writes false like most
        // cases.
        switch (caseIndex) {
            case 12:
                MutableStateFlow store = SoulStore.store;
                // Only case 12 returns something other than uG1.a, namely promptTier's result. The
                // state must hold a String here, or the cast throws ClassCastException.
                return SoulStore.promptTier((String) target.getValue());
            default:
                throw new IllegalStateException("StateSetter2Other holds kind 12 only");
        }
    }
}
