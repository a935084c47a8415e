/*
 * Process-wide store for read-replies voice settings, kept as static StateFlows so any screen can
 * observe them. The static initializer seeds every flow with a default; init then loads stored
 * values from the voice_prefs SharedPreferences file, once. Each setter updates its flow first and
 * then writes the change with apply(); before init has run prefs is null, so changes reach the
 * flows but are not saved. Disabling replies or muting them stops the first playback in
 * activePlayback, and disabling also unmutes.
 */
package app.core;
import androidx.compose.runtime.MutableState;

import android.content.Context;
import android.content.SharedPreferences;
import kotlin.collections.ArrayDeque;
import kotlin.Pair;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public abstract class VoicePrefs {
    /**
     * Null until init runs; volatile so a value set on one thread is seen by setters running on
     * others.
     */
    public static volatile SharedPreferences prefs;

    /**
     * Playback speed choices from normal to double; formatSpeed renders them as 1×, 1.25×, 1.5×
     * and 2×.
     */
    public static final float[] speedSteps = {1.0f, 1.25f, 1.5f, 2.0f};

    /**
     * Each mutable flow is paired with a read-only view made by asStateFlow; speakingState,
     * pausedState and currentItemState have no view here and are exposed only as mutable flows.
     */
    public static final MutableStateFlow readRepliesState;

    public static final StateFlow readReplies;

    public static final MutableStateFlow mutedState;

    public static final StateFlow muted;

    public static final MutableStateFlow playbackSpeed;

    public static final StateFlow speed;

    /**
     * Holds a Pair of x and y floats read from the capsuleDragXDp and capsuleDragYDp keys, or null
     * when none is stored.
     */
    public static final MutableStateFlow capsuleDragState;

    public static final StateFlow capsuleDragOffsetFlow;

    public static final MutableStateFlow speakingState;

    public static final MutableStateFlow pausedState;

    public static final MutableStateFlow currentItemState;

    public static final MutableStateFlow systemVoiceState;

    public static final StateFlow systemVoice;

    public static final MutableStateFlow systemVoiceLabelState;

    public static final StateFlow systemVoiceLabel;

    /**
     * Serves both as the list of playbacks and as the lock guarding it; code here only reads the
     * first element while holding that lock.
     */
    public static final ArrayDeque activePlayback;

    static {
        Boolean boolValueOf = Boolean.FALSE;
        MutableStateFlow mutableState = StateFlowKt.MutableStateFlow(boolValueOf);
        readRepliesState = mutableState;
        readReplies = FlowKt.asStateFlow(mutableState);
        MutableStateFlow mutableState2 = StateFlowKt.MutableStateFlow(boolValueOf);
        mutedState = mutableState2;
        muted = FlowKt.asStateFlow(mutableState2);
        MutableStateFlow mutableState3 = StateFlowKt.MutableStateFlow(Float.valueOf(1.0f));
        playbackSpeed = mutableState3;
        speed = FlowKt.asStateFlow(mutableState3);
        MutableStateFlow mutableState4 = StateFlowKt.MutableStateFlow(null);
        capsuleDragState = mutableState4;
        capsuleDragOffsetFlow = FlowKt.asStateFlow(mutableState4);
        speakingState = StateFlowKt.MutableStateFlow(boolValueOf);
        pausedState = StateFlowKt.MutableStateFlow(boolValueOf);
        currentItemState = StateFlowKt.MutableStateFlow(null);
        MutableStateFlow mutableState6 = StateFlowKt.MutableStateFlow(null);
        systemVoiceState = mutableState6;
        systemVoice = FlowKt.asStateFlow(mutableState6);
        MutableStateFlow mutableState7 = StateFlowKt.MutableStateFlow(null);
        systemVoiceLabelState = mutableState7;
        systemVoiceLabel = FlowKt.asStateFlow(mutableState7);
        activePlayback = new ArrayDeque();
    }

    // Loads the stored voice settings once, on first call.
    public static void init(Context context) {
        AppUtilsKt2.checkParameterNotNull(context, "context");
        // A second call returns at once, so later changes to the stored file are not reloaded into
        // the flows.
        if (prefs != null) {
            return;
        }
        SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("voice_prefs", 0);
        prefs = sharedPreferences;
        MutableStateFlow readRepliesValue = readRepliesState;
        Boolean readRepliesStored = sharedPreferences.getBoolean("readReplies", false);
        Pair offset = null;
        readRepliesValue.setValue(readRepliesStored);
        MutableStateFlow mutedValue = mutedState;
        Boolean mutedStored = sharedPreferences.getBoolean("readReplies.muted", false);
        mutedValue.setValue(mutedStored);
        MutableStateFlow speedValue = playbackSpeed;
        // Missing keys fall back to the same defaults the static initializer set: false for both
        // flags, 1.0 for speed and null for the voice strings.
        Float speedStored = sharedPreferences.getFloat("readReplies.speed", 1.0f);
        speedValue.setValue(speedStored);
        systemVoiceState.setValue(sharedPreferences.getString("readReplies.systemVoice", null));
        systemVoiceLabelState.setValue(sharedPreferences.getString("readReplies.systemVoiceLabel", null));
        MutableStateFlow dragValue = capsuleDragState;
        // The offset is restored only when both coordinates are stored; if either key is missing
        // it stays null, as set by offset above.
        if (sharedPreferences.contains("readReplies.capsuleDragXDp")
                && sharedPreferences.contains("readReplies.capsuleDragYDp")) {
            Float x = sharedPreferences.getFloat("readReplies.capsuleDragXDp", 0.0f);
            Float y = sharedPreferences.getFloat("readReplies.capsuleDragYDp", 0.0f);
            offset = new Pair(x, y);
        }
        dragValue.setValue(offset);
    }

    public static StateFlow readRepliesFlow() {
        return readReplies;
    }

    public static StateFlow mutedFlow() {
        return muted;
    }

    public static void setRepliesEnabled(boolean enabled) {
        MutableStateFlow state = readRepliesState;
        // Returning on an unchanged value skips the disk write and, when disabling, a second stop
        // of playback.
        if (((Boolean) state.getValue()).booleanValue() == enabled) {
            return;
        }
        Boolean value = enabled;
        state.setValue(value);
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            SharedPreferences.Editor editorEdit = sharedPreferences.edit();
            if (editorEdit != null) {
                SharedPreferences.Editor editorPutBoolean = editorEdit.putBoolean("readReplies", enabled);
                if (editorPutBoolean != null) {
                    editorPutBoolean.apply();
                }
            }
        }
        if (!enabled) {
            ArrayDeque lock = activePlayback;
            VoicePlayback playback;
            synchronized (lock) {
                // The first playback is taken under the lock but stop() is called after releasing
                // it, so stop runs without holding activePlayback.
                playback = (VoicePlayback) lock.firstOrNull();
            }
            if (playback != null) {
                playback.stop();
            }
            // Disabling also clears mute, which saves muted as false; that call does not stop
            // playback again because it only stops when muting.
            setRepliesMuted(false);
        }
    }

    public static void setRepliesMuted(boolean enabled) {
        MutableStateFlow state = mutedState;
        if (((Boolean) state.getValue()).booleanValue() == enabled) {
            return;
        }
        Boolean value = enabled;
        state.setValue(value);
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            SharedPreferences.Editor editorEdit = sharedPreferences.edit();
            if (editorEdit != null) {
                SharedPreferences.Editor editorPutBoolean = editorEdit.putBoolean("readReplies.muted", enabled);
                if (editorPutBoolean != null) {
                    editorPutBoolean.apply();
                }
            }
        }
        if (enabled) {
            ArrayDeque lock = activePlayback;
            VoicePlayback playback;
            synchronized (lock) {
                playback = (VoicePlayback) lock.firstOrNull();
            }
            if (playback != null) {
                playback.stop();
            }
        }
    }

    /**
     * Unlike the other setters this one writes even when the values are unchanged; a null argument
     * passed to putString removes that key, so init later reads null back.
     */
    public static void setSystemVoice(String str, String str2) {
        systemVoiceState.setValue(str);
        systemVoiceLabelState.setValue(str2);
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            SharedPreferences.Editor editorEdit = sharedPreferences.edit();
            if (editorEdit == null) {
                return;
            }
            SharedPreferences.Editor editorPutString = editorEdit.putString("readReplies.systemVoice", str);
            if (editorPutString == null) {
                return;
            }
            SharedPreferences.Editor editorPutString2 = editorPutString.putString("readReplies.systemVoiceLabel", str2);
            if (editorPutString2 == null) {
                return;
            }
            editorPutString2.apply();
        }
    }

    // Whole-number speeds are shown without a fraction, e.g. "2×".
    public static String formatSpeed(float value) {
        // The cast truncates toward zero, so 2.0 gives whole 2 and renders as 2×, while 1.25 gives
        // 1, fails the equality and renders as 1.25× from the float's own text.
        int whole = (int) value;
        return value == whole ? StringConcat.of(whole, "\u00d7") : value + "\u00d7";
    }
}
