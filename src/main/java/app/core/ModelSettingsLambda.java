/*
 * Toggle and value callbacks for a ModelGroup. Each branch writes the shared UI state and then
 * saves a copy of the group, so the screen and the store get the same value. The three-argument
 * constructor always selects branch 1; the four-argument one takes any branch.
 */
package app.core;
import com.priviren.app.data.model.ThinkingLevel;
import androidx.compose.runtime.MutableState;

import java.util.List;
import kotlin.Unit;

public final class ModelSettingsLambda implements UnaryFunction {
    public final int branch;
    public final ModelGroup group;
    public final SettingsStore store;
    public final MutableState state;

    public ModelSettingsLambda(ModelGroup group, SettingsStore store, MutableState state) {
        this.branch = 1;
        this.group = group;
        this.store = store;
        this.state = state;
    }

    @Override
    public final Object invoke(Object arg) {
        ThinkingLevel thinkingLevel = null;
        Unit unit = Unit.INSTANCE;
        SettingsStore store = this.store;
        MutableState state = this.state;
        switch (this.branch) {
            case 0:
                // Branch 0: true sets the thinking level to MEDIUM and false clears it to null;
                // the same value goes to the state and to the saved copy.
                if (((Boolean) arg).booleanValue()) {
                    thinkingLevel = ThinkingLevel.MEDIUM;
                }
                List list = EmptyListHolder.EMPTY;
                state.setValue(thinkingLevel);
                store.saveModelGroup(ModelGroup.copy$default(this.group, null, null, null, null, thinkingLevel, null, null, 223));
                return unit;
            case 1:
                boolean enabled = ((Boolean) arg).booleanValue();
                ModelGroup modelGroup = this.group;
                // Enabling restores the last context limit, or 128000 when none is recorded, and
                // writes it as both the current and the last limit. Example: 32000 stays 32000,
                // and null becomes 128000.
                if (enabled) {
                    Integer lastLimit = modelGroup.lastContextLimitTokens;
                    int limit = lastLimit != null ? lastLimit : 128000;
                    Integer limitValue = limit;
                    List list2 = EmptyListHolder.EMPTY;
                    state.setValue(limitValue);
                    store.saveModelGroup(ModelGroup.copy$default(modelGroup, null, null, null, null, null, limit, limit, 63));
                } else {
                    List list3 = EmptyListHolder.EMPTY;
                    // Disabling clears the current limit but keeps the state's previous value as
                    // the last limit, falling back to the group's recorded one, so a later enable
                    // brings it back.
                    Integer previous = (Integer) state.getValue();
                    state.setValue(null);
                    store.saveModelGroup(ModelGroup.copy$default(modelGroup, null, null, null, null, null, null, previous != null ? previous : modelGroup.lastContextLimitTokens, 63));
                }
                return unit;
            default:
                Integer tokens = (Integer) arg;
                // Default branch: getClass makes a null argument fail before anything is written;
                // the value becomes both the current and the last limit.
                tokens.getClass();
                List list4 = EmptyListHolder.EMPTY;
                state.setValue(tokens);
                store.saveModelGroup(ModelGroup.copy$default(this.group, null, null, null, null, null, tokens, tokens, 63));
                return unit;
        }
    }

    public ModelSettingsLambda(SettingsStore store, ModelGroup group, MutableState state, int branch) {
        this.branch = branch;
        this.store = store;
        this.group = group;
        this.state = state;
    }
}
