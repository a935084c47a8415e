/*
 * Function1 that stores a new setting value in a MutableState and then in SharedPreferences, with
 * key choosing the preference. Keys 0 to 5 write Booleans: 0 keepScreenAwakeDuringTasks, 1
 * tool_preview, 2 chat.autoExpandThinking, 3 chat.autoFocusAfterReply, 4
 * appearance.show_chat_title and 5 autoGroupingEnabled. Every other key writes the String
 * custom_user_agent.
 */
package app.core;

import android.content.SharedPreferences;

import java.util.List;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class PreferenceWriter implements Function1 {
    public final int key;
    public final SharedPreferences preferences;
    public final MutableState state;

    public PreferenceWriter(SharedPreferences preferences, MutableState state, int key) {
        this.key = key;
        this.preferences = preferences;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        SharedPreferences prefs = this.preferences;
        MutableState valueState = this.state;
        switch(this.key) {
            // Every key outside 0 to 5 lands here, so callers with such a key must pass a String;
            // as in every branch, the state is updated before the preference write.
            default:
                String s = (String)value;
                valueState.setValue(s);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, returning no success result.
                prefs.edit().putString("custom_user_agent", s).apply();
                return unit;
            case 2: {
                Boolean enabled = (Boolean)value;
                // putBoolean takes a primitive, so a null argument throws NullPointerException on
                // unboxing after the state has already been set.
                valueState.setValue(enabled);
                prefs.edit().putBoolean("chat.autoExpandThinking", enabled).apply();
                return unit;
            }
            case 3: {
                Boolean enabled = (Boolean)value;
                valueState.setValue(enabled);
                prefs.edit().putBoolean("chat.autoFocusAfterReply", enabled).apply();
                return unit;
            }
            case 4: {
                Boolean enabled = (Boolean)value;
                valueState.setValue(enabled);
                prefs.edit().putBoolean("appearance.show_chat_title", enabled).apply();
                return unit;
            }
            case 1: {
                Boolean enabled = (Boolean)value;
                valueState.setValue(enabled);
                prefs.edit().putBoolean("tool_preview", enabled).apply();
                return unit;
            }
            case 0: {
                Boolean enabled = (Boolean)value;
                valueState.setValue(enabled);
                prefs.edit().putBoolean("keepScreenAwakeDuringTasks", enabled).apply();
                return unit;
            }
            case 5: {
                Boolean enabled = (Boolean)value;
                valueState.setValue(enabled);
                prefs.edit().putBoolean("autoGroupingEnabled", enabled).apply();
                return unit;
            }
        }
    }
}
