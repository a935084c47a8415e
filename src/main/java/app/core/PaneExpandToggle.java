package app.core;

import android.content.SharedPreferences;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

/**
 * The expanded layout's list-pane toggle (ListDetailLambda: kind 0 for the empty detail pane's button, kind 1 for the
 * detail pane): flips the collapsed flag and keeps it under "tablet_list_pane_collapsed" in "ui_prefs", where
 * ListDetailScreenKt.listDetailPane reads it back.
 */
public final class PaneExpandToggle implements Thunk {
    public final SharedPreferences preferences;
    public final MutableState collapsed;
    public final int kind;

    public PaneExpandToggle(SharedPreferences preferences, MutableState collapsed, int kind) {
        this.preferences = preferences;
        this.collapsed = collapsed;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
            case 1: {
                boolean value = !(Boolean) this.collapsed.getValue();
                this.collapsed.setValue(value);
                this.preferences.edit().putBoolean("tablet_list_pane_collapsed", value).apply();
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("PaneExpandToggle kind " + this.kind);
        }
    }
}
