/*
 * Keeps app state in step with shared preference changes. A theme or base font change is copied
 * into its int state, and a change to the keep-awake setting reapplies the screen-awake rule for
 * the activity.
 */
package app.core;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;

import android.content.SharedPreferences;

import com.priviren.app.MainActivity;

import java.util.Collection;

public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final MainActivity activity;
    public final MutableIntState fontState;
    public final MutableIntState themeState;

    public PreferenceChangeListener(MainActivity mainActivity, MutableIntState observableIntState, MutableIntState observableIntState2) {
        this.activity = mainActivity;
        this.themeState = observableIntState;
        this.fontState = observableIntState2;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        // A null key, which Android sends when the preferences are cleared, is ignored.
        if (str == null) {
            return;
        }
        // The hashCode switch only narrows the choice; equals confirms the key, so another key
        // with the same hash returns without effect.
        switch (str.hashCode()) {
            case 549040729:
                if (str.equals("theme_mode")) {
                    // A missing theme_mode reads as 0.
                    this.themeState.setIntValue(sharedPreferences.getInt("theme_mode", 0));
                    return;
                }
                return;
            case 1421869087:
                if (str.equals("font_app_base")) {
                    // A missing font_app_base reads as -2.
                    this.fontState.setIntValue(sharedPreferences.getInt("font_app_base", -2));
                    return;
                }
                return;
            case 1780146553:
                if (str.equals("keepScreenAwakeDuringTasks")) {
                    // Passes true only while AppState's active task collection is non-empty; the
                    // preference value itself is not read here.
                    MainActivity.applyKeepScreenAwake(this.activity, !((Collection) ((MutableState) AppState.instance.activeTaskState).getValue()).isEmpty());
                    return;
                }
                return;
            default:
                return;
        }
    }
}
