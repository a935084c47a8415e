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

    /**
     * The input levels the recording engine reported last (VoiceInputKt's VoiceRecorder.levels,
     * drawn as the panel's waveform), the newest last; at most MAX_LEVELS are kept.
     */
    public static final MutableStateFlow levels = StateFlowKt.MutableStateFlow(java.util.Collections.emptyList());

    static final int MAX_LEVELS = 40;

    private ContextHolder2() {
    }

    /**
     * Keeps the application context, registers the local engine, then loads the picked engine
     * (initialize). AetherApp calls it at start.
     */
    public static synchronized void init(Context ctx) {
        AppUtilsKt2.checkParameterNotNull(ctx, "context");
        Context appContext = ctx.getApplicationContext();
        if (appContext == null) {
            appContext = ctx;
        }
        // Another application than the one kept is a new process (Robolectric starts one per
        // test): its picked engine is loaded again from its own prefs (the default "system" when
        // they hold none), and its engines are built again on its context, the local ones on its files.
        if (context != appContext) {
            context = appContext;
            prefs = null;
            selectedEngine.setValue("system");
            sources.clear();
            LocalAsrModelStore.filesRoot = null;
        }
        // The engines the recorder records with, each built on the application context (their
        // constructors take an appContext): the local offline engine, which finds its models in
        // LocalAsrModelStore, and the system recognizer (SystemSpeechEngine, Android's
        // SpeechRecognizer; "system" is the engine picked by default) and the provider engine
        // (ProviderSpeechEngine: a provider's voice service transcribes what the voice detector cuts).
        boolean hasLocal = false;
        boolean hasSystem = false;
        boolean hasProvider = false;
        for (Object source : sources) {
            hasLocal |= AppUtilsKt2.objectsEqual(((QuestionSource) source).getId(), "local");
            hasSystem |= AppUtilsKt2.objectsEqual(((QuestionSource) source).getId(), "system");
            hasProvider |= AppUtilsKt2.objectsEqual(((QuestionSource) source).getId(), "provider");
        }
        if (!hasLocal) {
            LocalAsrModelStore.init(context);
            sources.add(new LocalAsrEngine(context));
        }
        if (!hasSystem) {
            sources.add(new SystemSpeechEngine(context));
        }
        if (!hasProvider) {
            sources.add(new ProviderSpeechEngine(context));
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

    /** Appends one reported input level (SpeechCallback.reportLevel), dropping the oldest past MAX_LEVELS. */
    public static synchronized void addLevel(float level) {
        java.util.ArrayList next = new java.util.ArrayList((List) levels.getValue());
        next.add(Float.valueOf(level));
        while (next.size() > MAX_LEVELS) {
            next.remove(0);
        }
        levels.setValue(next);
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
