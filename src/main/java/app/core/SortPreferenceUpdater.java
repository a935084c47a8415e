/*
 * Action that changes sorting state in two Compose MutableStates and saves it to
 * SharedPreferences, branching on kind. Each branch updates the in-memory state and calls apply(),
 * which changes the preferences in memory at once and writes them to disk in the background.
 */
package app.core;
import androidx.compose.runtime.MutableState;

import android.content.SharedPreferences;
import kotlin.Unit;

/** 排序偏好写入：kind 0 关闭按修改时间排序，kind 1 开启，其余切换升序并写入。 */
public final class SortPreferenceUpdater implements Thunk {

    public final int kind;

    public final SharedPreferences preferences;
    public final MutableState sortByModifiedState;
    public final MutableState sortAscendingState;

    public SortPreferenceUpdater(SharedPreferences preferences, MutableState sortByModifiedState, MutableState sortAscendingState, int kind) {
        this.kind = kind;
        this.preferences = preferences;
        this.sortByModifiedState = sortByModifiedState;
        this.sortAscendingState = sortAscendingState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        final MutableState sortAscendingState = this.sortAscendingState;
        final SharedPreferences preferences = this.preferences;
        final MutableState sortByModifiedState = this.sortByModifiedState;
        switch (kind) {
            // kind 1 switches to modified-time order and resets sortAscendingState to false,
            // saving only sort_by_modified.
            case 1: {
                int zero = SkillScreenKt.zero;
                sortByModifiedState.setValue(Boolean.TRUE);
                preferences.edit().putBoolean("sort_by_modified", true).apply();
                sortAscendingState.setValue(Boolean.FALSE);
                return unit;
            }
            // Runs for every kind except 0 and 1, wherever it sits in the switch. It negates the
            // flag read from sortByModifiedState and saves the value read back from that state
            // under sort_ascending. It then passes sortAscendingState and false to
            // ContextRefs.writeBooleanState.
            default: {
                sortByModifiedState.setValue(!SkillScreenKt.readFlag(sortByModifiedState));
                preferences.edit().putBoolean("sort_ascending", SkillScreenKt.readFlag(sortByModifiedState)).apply();
                ContextRefs.writeBooleanState(sortAscendingState, false);
                return unit;
            }
            // kind 0 clears both states and saves sort_by_modified as false.
            case 0: {
                int zero = SkillScreenKt.zero;
                Boolean off = Boolean.FALSE;
                sortByModifiedState.setValue(off);
                preferences.edit().putBoolean("sort_by_modified", false).apply();
                sortAscendingState.setValue(off);
                return unit;
            }
        }
    }
}
