/*
 * Holds a process-wide on/off flag as a state flow that starts at true, and mirrors each change
 * into shared preferences. setEnabled stores the value under a fixed key once prefs has been
 * assigned, then updates the in-memory state. isEnabled and enabledFlow read only that state, so
 * nothing in this class loads the stored value back into it.
 */
package app.core;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import android.content.SharedPreferences;

public abstract class AetherConfig {
    /**
     * Read-only view of enabledState for collectors.
     */
    public static final StateFlow enabledFlow;
    public static final MutableStateFlow enabledState;
    public static SharedPreferences prefs;

    public static boolean isEnabled() {
        return ((Boolean) enabledState.getValue()).booleanValue();
    }

    /**
     * When prefs is still null the preference write is skipped without error, but the in-memory
     * state is updated either way.
     */
    public static void setEnabled(boolean z) {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            if (editor != null) {
                SharedPreferences.Editor putBoolean = editor.putBoolean("aether_config_enabled", z);
                if (putBoolean != null) {
                    putBoolean.apply();
                }
            }
        }
        Boolean value = Boolean.valueOf(z);
        MutableStateFlow mutableState = enabledState;
        Boolean bool = value;
        mutableState.getClass();
        mutableState.setValue(bool);
    }

    static {
        MutableStateFlow mutableStateOf = StateFlowKt.MutableStateFlow(Boolean.TRUE);
        enabledState = mutableStateOf;
        enabledFlow = FlowKt.asStateFlow(mutableStateOf);
    }
}
