/*
 * Updates per-index selection state in snapshot maps, keyed by provider.current(). Kind 0 toggles
 * a label in the current index's selection, and kind 1 stores a checked flag. The constructor used
 * fixes the kind, and the SelectionMode's multiple flag decides between collecting labels and
 * keeping just one.
 */
package app.chat;

import androidx.compose.foundation.text.selection.SelectionMode;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.core.CollectionOps;
import app.core.NullChecks;

public final class LabelToggleAction implements Function1 {
    public final int kind;
    // In the second variant this map holds the multi-select flags and multiFlagsMap the label selections.
    public final SnapshotStateMap labelSelsMap;
    public final SelectionMode $isMulti;
    public final SnapshotStateMap multiFlagsMap;
    public final IndexSource provider;

    public LabelToggleAction(SelectionMode isMulti, SnapshotStateMap labelSelsMap, SnapshotStateMap multiFlagsMap, IndexSource provider) {
        this.kind = 0;
        this.$isMulti = isMulti;
        this.labelSelsMap = labelSelsMap;
        this.multiFlagsMap = multiFlagsMap;
        this.provider = provider;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                String label = (String) obj;
                NullChecks.checkParameter(label, "label");
                // Multi-select toggles: for a current set {a, b}, label a leaves {b} and label c
                // gives {a, b, c}; a missing entry starts from an empty set.
                if (this.$isMulti.multiple) {
                    Set current = (Set) this.labelSelsMap.get(this.provider.current());
                    // Copying into a new set and putting it back, rather than editing the stored
                    // set, turns the change into a map write that the snapshot map records.
                    Set updated = CollectionOps.toMutableSet((Iterable) (current == null ? EmptyItemSet.INSTANCE : current));
                    if (!updated.add(label)) {
                        updated.remove(label);
                    }
                    this.labelSelsMap.put(this.provider.current(), updated);
                } else {
                    // Single-select replaces the selection with just this label and sets the
                    // index's multi flag to false.
                    this.labelSelsMap.put(this.provider.current(), SetOps.setOf(label));
                    this.multiFlagsMap.put(this.provider.current(), Boolean.FALSE);
                }
                return Unit.INSTANCE;
            }
            default: {
                Boolean checked = (Boolean) obj;
                boolean enabled = checked;
                Integer key = this.provider.current();
                this.labelSelsMap.put(key, checked);
                // Turning the flag on under single-select empties the current index's label
                // selection, which this variant keeps in multiFlagsMap.
                if (enabled && !this.$isMulti.multiple) {
                    this.multiFlagsMap.put(this.provider.current(), EmptyItemSet.INSTANCE);
                }
                return Unit.INSTANCE;
            }
        }
    }

    public LabelToggleAction(SnapshotStateMap labelSelsMap, SelectionMode isMulti, SnapshotStateMap multiFlagsMap, IndexSource provider) {
        this.kind = 1;
        this.labelSelsMap = labelSelsMap;
        this.$isMulti = isMulti;
        this.multiFlagsMap = multiFlagsMap;
        this.provider = provider;
    }
}
