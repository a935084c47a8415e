/*
 * Action for a model group's routing settings; kind picks one of five effects. Kinds 0 and 1 set
 * the routing strategy to fallback or load balance, and kinds 2 and 3 set the fallback strategy to
 * on-failure or always. Each of these updates the selection state first, then saves a copy of the
 * group through SettingsStore.updateGroup. Any other kind deletes the group by id and clears the
 * selection.
 */
package app.core;
import com.priviren.app.data.model.FallbackStrategy;
import com.priviren.app.data.model.RoutingStrategy;
import androidx.compose.runtime.MutableState;

import java.util.List;
import kotlin.Unit;

public final class RoutingPolicyAction implements Thunk {
    /**
     * Only 0 to 3 have their own case. Every other value, negatives included, falls through to the
     * delete branch.
     */
    public final int kind;
    public final SettingsStore viewModel;
    public final ModelGroup settings;
    public final MutableState selection;

    public RoutingPolicyAction(SettingsStore viewModel, ModelGroup settings, MutableState selection, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.settings = settings;
        this.selection = selection;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        ModelGroup modelGroup = this.settings;
        MutableState mutableState2 = this.selection;
        SettingsStore chatRepository2 = this.viewModel;
        switch (this.kind) {
            case 0: {
                RoutingStrategy fallback = RoutingStrategy.fallback;
                List emptyList = EmptyLists.EMPTY;
                mutableState2.setValue(fallback);
                // Only the routing argument is non-null here and goes with the trailing 247. The
                // fallback cases pass 239 together with their own argument in the next slot.
                chatRepository2.updateGroup(ModelGroup.copy$default(modelGroup, null, null, fallback, null, null, null, null, 247));
                return unit;
            }
            case 1: {
                RoutingStrategy loadBalance = RoutingStrategy.loadBalance;
                List emptyList = EmptyLists.EMPTY;
                mutableState2.setValue(loadBalance);
                chatRepository2.updateGroup(ModelGroup.copy$default(modelGroup, null, null, loadBalance, null, null, null, null, 247));
                return unit;
            }
            case 2: {
                FallbackStrategy onFailure = FallbackStrategy.onFailure;
                List emptyList = EmptyLists.EMPTY;
                mutableState2.setValue(onFailure);
                chatRepository2.updateGroup(ModelGroup.copy$default(modelGroup, null, null, null, onFailure, null, null, null, 239));
                return unit;
            }
            case 3: {
                FallbackStrategy always = FallbackStrategy.always;
                List emptyList = EmptyLists.EMPTY;
                mutableState2.setValue(always);
                chatRepository2.updateGroup(ModelGroup.copy$default(modelGroup, null, null, null, always, null, null, null, 239));
                return unit;
            }
            default: {
                // The group is removed by id before the selection is set to null; no updated copy
                // is saved in this branch.
                chatRepository2.removeGroup(modelGroup.id);
                List emptyList = GroupListDefaults.ITEMS;
                mutableState2.setValue(null);
                return unit;
            }
        }
    }
}
