package app.core;

import androidx.compose.runtime.MutableState;
import java.util.Set;
import kotlin.Unit;
import kotlin.collections.SetsKt;

/**
 * The click on a row of the agent-loop groups card (AgentGroupsContent kind 0, its only kind): a selected group leaves
 * the selection and any other joins it. The selection state holds the set of selected group ids.
 */
public final class GroupToggle implements Thunk {
    public final boolean selected;
    public final ModelGroup group;
    public final MutableState selection;
    public final int kind;

    public GroupToggle(boolean selected, ModelGroup group, MutableState selection, int kind) {
        this.selected = selected;
        this.group = group;
        this.selection = selection;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0: {
                Set ids = (Set) this.selection.getValue();
                this.selection.setValue(this.selected ? SetsKt.minus(ids, this.group.id) : SetsKt.plus(ids, this.group.id));
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalArgumentException("GroupToggle kind " + this.kind);
        }
    }
}
