/*
 * One-argument callback that takes an Integer font size, writes it into a MutableIntState and
 * saves it to SharedPreferences. The kind value, fixed at construction, chooses which of three
 * preference keys is written.
 */
package app.core;
import androidx.compose.runtime.MutableIntState;

import android.content.SharedPreferences;
import kotlin.Unit;

public final class FontSizeSaver implements UnaryFunction {
    public final int kind;
    public final SharedPreferences prefs;
    public final MutableIntState listener;

    public FontSizeSaver(SharedPreferences sharedPreferences, MutableIntState trackableInt, int i) {
        this.kind = i;
        this.prefs = sharedPreferences;
        this.listener = trackableInt;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        SharedPreferences sharedPreferences = this.prefs;
        MutableIntState trackableInt = this.listener;
        int i = this.kind;
        // The argument must be an Integer; a null or any other type throws before any state is
        // changed.
        int value = ((Integer) obj).intValue();
        // kind 0 writes the chat-input key and kind 1 the message key. Any other value, for
        // example 7, writes the app-base key.
        switch (i) {
            case 0:
                trackableInt.setIntValue(value);
                // The state is updated first, so readers see the new size at once; apply() then
                // saves the preference in the background and reports no failure.
                sharedPreferences.edit().putInt("font_chat_input", value).apply();
                break;
            case 1:
                trackableInt.setIntValue(value);
                sharedPreferences.edit().putInt("font_message", value).apply();
                break;
            default:
                trackableInt.setIntValue(value);
                sharedPreferences.edit().putInt("font_app_base", value).apply();
                break;
        }
        return unit;
    }
}
