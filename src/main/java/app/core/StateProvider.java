/*
 * Lazily supplies one of two values from a LayerState, chosen by kind. The value is computed on
 * every invoke, so it reflects the owner's state at call time.
 */
package app.core;
import androidx.compose.runtime.MutableState;

public final class StateProvider implements Thunk {
    public final int kind;
    public final LayerState owner;

    public StateProvider(LayerState owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // app.core.Thunk
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 wraps the owner's current size in a new PackedSize.
                return new PackedSize(this.owner.size);
            default:
                // Every other kind reads the budget DAO's boolean state and yields false when no
                // DAO is set.
                UsageBudgetDao usageBudgetDao = this.owner.usageBudgetDao;
                if (usageBudgetDao != null) {
                    return Boolean.valueOf(((Boolean) ((MutableState) usageBudgetDao.state).getValue()).booleanValue());
                }
                return Boolean.FALSE;
        }
    }
}
