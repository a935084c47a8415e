/*
 * Holds the privacy-mode switch. The current value lives in a state flow that starts as true.
 * setPrivacyMode also persists the value when prefs has been assigned.
 */
package app.core;

import android.content.SharedPreferences;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;

public abstract class PrivacyPrefs {
    public static SharedPreferences prefs;
    public static final MutableStateFlow privacyModeState = StateFlowKt.MutableStateFlow(Boolean.TRUE);
    /**
     * Read-only view of the same state, for observers that must not write to it.
     */
    public static final StateFlow privacyModeFlow = FlowKt.asStateFlow(privacyModeState);

    public static void setPrivacyMode(boolean enabled) {
        SharedPreferences sharedPreferences = prefs;
        // While prefs is still null, only the in-memory flow changes; apply writes the preference
        // asynchronously.
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            SharedPreferences.Editor updatedEditor = editor != null ? editor.putBoolean("privacy_mode_enabled", enabled) : null;
            if (updatedEditor != null) {
                updatedEditor.apply();
            }
        }
        Boolean value = enabled;
        MutableStateFlow state = privacyModeState;
        state.setValue(value);
    }
}
