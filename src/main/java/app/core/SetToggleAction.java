/*
 * Click action that toggles a provider's id in a set of ids held in a MutableState. When add is
 * true the id is removed, otherwise it is added, and the resulting set is written back. Both
 * constructors store the same three values and differ only in argument order and in the mode they
 * record. Both modes perform the same toggle.
 */
package app.core;
import androidx.compose.runtime.MutableState;

import java.util.Set;
import kotlin.collections.SetsKt;
import kotlin.Unit;

public final class SetToggleAction implements Thunk {
    public final int mode;
    public final ProviderInstance item;
    public final MutableState selection;
    public final boolean add;

    /**
     * isSelected is stored as add, so a true value makes invoke remove the id.
     */
    public SetToggleAction(MutableState selectedSet, boolean isSelected, ProviderInstance provider) {
        this.mode = 0;
        this.selection = selectedSet;
        this.add = isSelected;
        this.item = provider;
    }

    public SetToggleAction(boolean managedOnly, ProviderInstance provider, MutableState selectedSet) {
        this.mode = 1;
        this.add = managedOnly;
        this.item = provider;
        this.selection = selectedSet;
    }

    @Override
    public final Object invoke() {
        boolean contains;
        MutableState selectedState;
        ProviderInstance item;
        Set<String> updatedSet;
        switch(mode) {
            case 0:
                selectedState = this.selection;
                // Kotlin's minus and plus return new sets, so the stored set is not mutated and
                // setValue receives a new object. Removing an absent id or adding a present one
                // yields an equal set.
                Set<String> set = (Set)selectedState.getValue();
                item = this.item;
                contains = this.add;
                if (contains) {
                    updatedSet = SetsKt.minus(set, item.id);
                } else {
                    updatedSet = SetsKt.plus(set, item.id);
                }
                selectedState.setValue(updatedSet);
                return Unit.INSTANCE;
            default:
                contains = this.add;
                item = this.item;
                selectedState = this.selection;
                if (contains) {
                    updatedSet = SetsKt.minus((Set)selectedState.getValue(), item.id);
                } else {
                    updatedSet = SetsKt.plus((Set)selectedState.getValue(), item.id);
                }
                selectedState.setValue(updatedSet);
                return Unit.INSTANCE;
        }
    }

}
