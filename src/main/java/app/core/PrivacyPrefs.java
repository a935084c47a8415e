package app.core;

import android.content.SharedPreferences;
import kotlinx.coroutines.flow.MutableStateFlow;

public abstract class PrivacyPrefs {
    public static SharedPreferences prefs;
    public static final MutableStateFlow privacyModeState = ConnectorUi.toMutableState(Boolean.TRUE);
    public static final SharedFlowAdapter privacyModeFlow = new SharedFlowAdapter(privacyModeState);

    public static void setPrivacyMode(boolean enabled) {
        SharedPreferences sharedPreferences = prefs;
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
