/*
 * Single-argument callback that writes per-key state into snapshot maps. The key is whatever
 * keyProvider holds at the moment of each call, not at construction. Both constructors take the
 * same four types, so argument order alone decides the mode. The settings' multiple flag changes
 * what each mode writes.
 */
package app.core;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.runtime.MutableIntState;

import java.util.Set;
import kotlin.collections.EmptySet;
import kotlin.Unit;

// mode 0: toggles a label (String argument) for the current key, or replaces the selection when not in multiple mode
// mode 1: stores a Boolean for the current key in the first store; when true and not in multiple mode, the second store gets an empty set
public final class LabelToggleAction implements UnaryFunction {
    public final int mode;
    public final SnapshotStateMap labelsByKey;
    public final QuestionPrompt settings;
    public final SnapshotStateMap flags;
    public final MutableIntState keyProvider;

    /**
     * Constructor for mode 0: settings come first.
     */
    public LabelToggleAction(QuestionPrompt settings, SnapshotStateMap labelsByKey, SnapshotStateMap flags, MutableIntState keyProvider) {
        this.mode = 0;
        this.settings = settings;
        this.labelsByKey = labelsByKey;
        this.flags = flags;
        this.keyProvider = keyProvider;
    }

    /**
     * Constructor for mode 1: labelsByKey comes first. In this mode, labelsByKey receives Boolean
     * values, and flags receives sets.
     */
    public LabelToggleAction(SnapshotStateMap labelsByKey, QuestionPrompt settings, SnapshotStateMap flags, MutableIntState keyProvider) {
        this.mode = 1;
        this.labelsByKey = labelsByKey;
        this.settings = settings;
        this.flags = flags;
        this.keyProvider = keyProvider;
    }

    @Override
    public final Object invoke(Object arg) {
        // Only modes 0 and 1 can be constructed, and every value other than 0 takes the Boolean
        // branch.
        switch (this.mode) {
            case 0: {
                String label = (String) arg;
                AppUtilsKt2.checkParameterNotNull(label, "label");
                QuestionPrompt settings = this.settings;
                if (settings.multiple) {
                    MutableIntState state = this.keyProvider;
                    Set existing = (Set) this.labelsByKey.get(state.getIntValue());
                    if (existing == null) {
                        existing = EmptySet.INSTANCE;
                    }
                    // The stored set is copied rather than changed in place, so the map always
                    // gets a new value through put.
                    Set mutable = CollectionUtils.toMutableSet(existing);
                    // add returning false means the label was already present, so it is removed
                    // instead: a toggle. For example, {"a"} toggled with "a" becomes {}, and
                    // toggled with "b" becomes {"a", "b"}.
                    if (!mutable.add(label)) {
                        mutable.remove(label);
                    }
                    this.labelsByKey.put(state.getIntValue(), mutable);
                } else {
                    MutableIntState state2 = this.keyProvider;
                    // Single-choice mode replaces any previous selection with just this label and
                    // resets the key's entry in flags to false.
                    this.labelsByKey.put(state2.getIntValue(), AppUtils3.singletonSet(label));
                    this.flags.put(state2.getIntValue(), Boolean.FALSE);
                }
                return Unit.INSTANCE;
            }
            default: {
                Boolean value = (Boolean) arg;
                boolean enabled = value;
                SnapshotStateMap keyedStore = this.labelsByKey;
                MutableIntState state3 = this.keyProvider;
                // The Boolean is stored first, whether it is true or false. The set in the other
                // map is cleared only for true in single-choice mode.
                keyedStore.put(state3.getIntValue(), value);
                if (enabled && !this.settings.multiple) {
                    this.flags.put(state3.getIntValue(), EmptySet.INSTANCE);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
