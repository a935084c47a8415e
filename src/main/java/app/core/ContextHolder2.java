package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The app's voice recorder (VoiceInputKt calls it VoiceRecorder): the speech engines it can
 * record with (sources, each a QuestionSource with the id "local", "system" or "provider"), the
 * engine picked for voice input (selectedEngine, kept in prefs under "engineId"), the recording
 * state and the texts the voice panel shows while it records.
 */
public final class ContextHolder2 {
    /** Application context, set by init; null before that. */
    public static volatile Context context;

    /** Where the picked engine is kept; set by init. */
    public static SharedPreferences prefs;

    /** The speech engines the recorder can record with. */
    public static final List sources = new CopyOnWriteArrayList();

    /** Id of the engine voice input records with. */
    public static final MutableStateFlow selectedEngine = StateFlowKt.MutableStateFlow("system");

    /** The picked engine's id, read only. */
    public static final StateFlow modeFlow = FlowKt.asStateFlow(selectedEngine);

    /** The recording state; IDLE while no engine records. */
    public static final MutableStateFlow state = StateFlowKt.MutableStateFlow(RecordingState.IDLE);

    /** The status line under the recorder (an error message, or empty). */
    public static final MutableStateFlow statusText = StateFlowKt.MutableStateFlow("");

    /** The text recognised so far while recording. */
    public static final MutableStateFlow partialText = StateFlowKt.MutableStateFlow("");

    private ContextHolder2() {
    }

    /** Keeps the application context, then loads the picked engine (initialize). */
    public static synchronized void init(Context ctx) {
        AppUtilsKt2.checkParameterNotNull(ctx, "context");
        if (context == null) {
            Context appContext = ctx.getApplicationContext();
            context = appContext != null ? appContext : ctx;
        }
        initialize();
    }

    /**
     * Loads the picked engine from prefs once the context is there; later calls, and calls before
     * init, do nothing.
     */
    public static synchronized void initialize() {
        Context appContext = context;
        if (appContext == null || prefs != null) {
            return;
        }
        SharedPreferences stored = appContext.getSharedPreferences("voice_input", 0);
        prefs = stored;
        String engineId = stored.getString("engineId", null);
        if (engineId != null) {
            selectedEngine.setValue(engineId);
        }
    }

    /**
     * The local models changed (FabEventHandler's localModeWatcher): the local engine is let out of
     * its disabled state, so it is ready again once a model is installed.
     */
    public static void refreshLocal() {
        Iterator it = sources.iterator();
        while (it.hasNext()) {
            QuestionSource source = (QuestionSource) it.next();
            if (AppUtilsKt2.objectsEqual(source.getId(), "local")) {
                source.refresh();
            }
        }
    }

    public static void setState(RecordingState next) {
        state.setValue(next);
    }

    /** The engine of the current recording: the source whose id is the picked engine, or null. */
    public static QuestionSource currentTask() {
        Object id = selectedEngine.getValue();
        Iterator it = sources.iterator();
        while (it.hasNext()) {
            QuestionSource source = (QuestionSource) it.next();
            if (AppUtilsKt2.objectsEqual(source.getId(), id)) {
                return source;
            }
        }
        return null;
    }

    /** Voice input is enabled while the picked engine is there and ready to record. */
    public static boolean isEnabled() {
        QuestionSource source = currentTask();
        return source != null && source.isReady();
    }
}
