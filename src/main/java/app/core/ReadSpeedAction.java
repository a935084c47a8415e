/*
 * Zero-argument action whose variant picks one change to a shared MutableIntState: 0 and 1
 * increment, 2 resets to 0, 3 sets 1, 4 decrements. Any other variant advances the global
 * VoicePrefs.playbackSpeed to the next of four speed steps and persists it. It then calls
 * AppUiHelpers.incrementCounter on the state whether or not the speed changed.
 */
package app.core;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;
import kotlinx.coroutines.flow.MutableStateFlow;

import android.content.SharedPreferences;
import kotlin.Unit;

public final class ReadSpeedAction implements Thunk {
    public final int variant;
    public final MutableIntState state;

    public ReadSpeedAction(MutableIntState mutableIntState, int i) {
        this.variant = i;
        this.state = mutableIntState;
    }
    @Override
    public final Object invoke() {
        Object obj = Unit.INSTANCE;
        final MutableIntState state = this.state;
        switch (this.variant) {
            case 0:
                state.setIntValue(state.getIntValue()+1);
                break;
            case 1:
                state.setIntValue(state.getIntValue()+1);
                break;
            case 2:
                state.setIntValue(0);
                break;
            case 3:
                state.setIntValue(1);
                break;
            case 4:
                state.setIntValue(state.getIntValue()-1);
                break;
            default:
                float[] speedSteps = VoicePrefs.speedSteps;
                int i = 0;
                int iMin = -1;
                // Find the current speed step and advance to the next one, wrapping around.
                while(true) {
                    if(i >= 4) { i = iMin; break; }
                    // Floats are matched within 0.001 rather than by exact equality. If all four
                    // entries are scanned without a match, i is left at -1.
                    if(Math.abs(speedSteps[i] - ((Number)VoicePrefs.playbackSpeed.getValue()).floatValue()) < 0.001f) { break; } else { i++; }
                }
                // Example: a match at index 3 gives 4, and 4 % 4 wraps back to step 0. No match
                // also starts at step 0.
                if(i >= 0) { iMin = i+1; }
                else { iMin = 0; }
                float f2 = speedSteps[iMin%4];
                MutableStateFlow state2 = VoicePrefs.playbackSpeed;
                // The flow and preferences are written only when the speed actually changes. A
                // null prefs, editor or putFloat result skips persisting, but the flow keeps the
                // new value.
                if(((Number)state2.getValue()).floatValue() != f2) {
                    state2.setValue(f2);
                    SharedPreferences sharedPreferences = VoicePrefs.prefs;
                    if(sharedPreferences != null) {
                        SharedPreferences.Editor editorEdit = sharedPreferences.edit();
                        if(editorEdit != null) {
                            SharedPreferences.Editor editorPutFloat = editorEdit.putFloat("readReplies.speed", f2);
                            if(editorPutFloat != null) {
                                editorPutFloat.apply();
                            }
                        }
                    }
                }

                AppUiHelpers.incrementCounter(state);
                break;
        }
        return obj;
    }
}
