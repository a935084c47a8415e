/*
 * Function0 that adds an item's id to, or removes it from, a Set held in a MutableState: enabled
 * adds and its absence removes, through SetUtils. Every kind runs the same update, and the
 * three-argument constructor always sets kind 1. Because the result is written back with setValue,
 * readers of the state see the new Set.
 */
package app.chat;
import app.core.ProviderInstance;
import app.core.SetUtils;
import androidx.compose.runtime.MutableState;

import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetToggleAction implements Function0 {
    public final int kind;
    public final MutableState state;
    public final boolean enabled;
    public final ProviderInstance item;

    /**
     * Takes its arguments in a different order from the four-argument constructor, so the call
     * site must match the one it uses.
     */
    public SetToggleAction(MutableState state, ProviderInstance it, boolean z) {
        this.kind = 1;
        this.state = state;
        this.enabled = z;
        this.item = it;
    }

    public SetToggleAction(boolean z, ProviderInstance it, MutableState state, int kind) {
        this.kind = kind;
        this.enabled = z;
        this.item = it;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        MutableState selectedNames;
        ProviderInstance it;
        boolean z;
        switch (this.kind) {
            case 0:
                z = this.enabled;
                it = this.item;
                selectedNames = this.state;
                // A true flag adds the id and a false one removes it; writing the SetUtils result
                // back through setValue replaces the Set held in the state.
                selectedNames.setValue(z ? SetUtils.add((Set) selectedNames.getValue(), it.id) : SetUtils.remove((Set) selectedNames.getValue(), it.id));
                return Unit.INSTANCE;
            case 1:
                selectedNames = this.state;
                z = this.enabled;
                it = this.item;
                selectedNames.setValue(z ? SetUtils.add((Set) selectedNames.getValue(), it.id) : SetUtils.remove((Set) selectedNames.getValue(), it.id));
                return Unit.INSTANCE;
            default:
                z = this.enabled;
                it = this.item;
                selectedNames = this.state;
                selectedNames.setValue(z ? SetUtils.add((Set) selectedNames.getValue(), it.id) : SetUtils.remove((Set) selectedNames.getValue(), it.id));
                return Unit.INSTANCE;
        }
    }
}
