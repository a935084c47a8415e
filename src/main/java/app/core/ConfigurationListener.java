/*
 * One-argument callback that acts on a shared MutableState according to mode. Mode 0 stores a copy
 * of the incoming Configuration. Mode 1 writes the state's string to a SettingsWriter under
 * API_KEY unless it is blank. Every other mode stores the incoming TextInputValue directly.
 */
package app.core;
import androidx.compose.runtime.MutableState;

import android.content.res.Configuration;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ConfigurationListener extends Lambda implements UnaryFunction {
    public final int mode;
    public final MutableState state;

    public ConfigurationListener(MutableState mutableState2, int i) {
        super(1);
        this.mode = i;
        this.state = mutableState2;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                Configuration newConfig = (Configuration) obj;
                // The copy keeps later changes to the incoming object out of the stored state.
                Configuration configuration = new Configuration(newConfig);
                this.state.setValue(configuration);
                return unit;
            case 1:
                SettingsWriter saveProviderState = (SettingsWriter) obj;
                // In mode 1 the state must hold a String. A blank value writes nothing, so any
                // earlier key is left as it was.
                if (!StringUtils.isBlank((String) this.state.getValue())) {
                    saveProviderState.put(SettingKeys.API_KEY, (String) this.state.getValue());
                }
                return unit;
            case 2:
                TextInputValue it = (TextInputValue) obj;
                this.state.setValue(it);
                return unit;
            // Covers mode 3 and any other value, and behaves the same as mode 2.
            default:
                TextInputValue it2 = (TextInputValue) obj;
                this.state.setValue(it2);
                return unit;
        }
    }
}
