/*
 * Offline speech recognizer backed by per-language models stored through LocalAsrModelStore.
 * applyLocale picks the catalog model for a locale, checks that its files are on disk and starts a
 * daemon capture thread running BackgroundTask. start and cancel both clear the capturing flag and
 * stop the current AudioRecord; cancel also sets cancelled and waits briefly for the thread.
 * loadModel keeps at most one loaded Model under modelLock and reuses it while the model id
 * matches.
 */
package app.core;

import kotlin.Result;
import app.core.cJ0;

import android.content.Context;
import android.media.AudioRecord;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;
import org.vosk.Model;

public final class LocalAsrEngine implements QuestionSource {
    public volatile AudioRecord audioRecord;
    public volatile boolean cancelled;
    public volatile boolean capturing;
    public volatile boolean disabled;
    public Thread captureThread;
    public String loadedModelId;
    public Model model;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Object modelLock = new Object();
    public DispatchRunnable session;

    /**
     * The context is only null-checked; nothing in the shown code keeps it.
     */
    public LocalAsrEngine(Context context) {
        AppUtilsKt2.checkParameterNotNull(context, "appContext");
    }

    @Override // app.core.QuestionSource
    public final void applyLocale(Locale locale, SpeechCallback listener) {
        // Only one capture may run at a time, so a second request while capturing fails with
        // RECOGNIZER_BUSY instead of being queued.
        if (this.capturing) {
            listener.onError(SpeechError.RECOGNIZER_BUSY, "A capture is already in flight.");
            return;
        }
        LocalSpeechModel localSpeechModelFindModelForLocale = VoskModelCatalog.findModelForLocale(locale);
        File baseDir = LocalAsrModelStore.filesRoot;
        AppUtilsKt2.checkParameterNotNull(localSpeechModelFindModelForLocale, "model");
        File fileModelDir = LocalAsrModelStore.modelDir(localSpeechModelFindModelForLocale);
        // A model counts as downloaded only when its directory is known and contains
        // conf/mfcc.conf; a null directory is handled the same as a missing file.
        if (!(fileModelDir != null ? new File(fileModelDir, "conf/mfcc.conf").isFile() : false)) {
            listener.onError(SpeechError.LANGUAGE_UNSUPPORTED, "Offline model for " + locale.getLanguage() + " is not downloaded yet.");
            return;
        }
        // Both flags are reset before the thread starts, so the new capture does not begin with a
        // cancelled flag left over from an earlier session.
        this.cancelled = false;
        this.capturing = true;
        Thread thread = new Thread(new BackgroundTask(this, localSpeechModelFindModelForLocale, listener, 5), "aether-local-asr");
        // As a daemon thread, a capture that is still running cannot keep the JVM alive.
        thread.setDaemon(true);
        this.captureThread = thread;
        thread.start();
    }

    @Override // app.core.QuestionSource
    public final void start() {
        this.capturing = false;
        // AudioRecord.stop can throw, for example IllegalStateException when the recorder is not
        // initialized; the throwable is handed to cJ0.B and the call returns normally.
        try {
            AudioRecord audioRecord = this.audioRecord;
            if (audioRecord != null) {
                audioRecord.stop();
            }
        } catch (Throwable th) {
            cJ0.B(th);
        }
    }

    @Override // app.core.QuestionSource
    public final List getPending() {
        // Builds one Locale per catalog entry from that model's language tag, in catalog order;
        // whether a model is actually on disk is not checked here.
        LocalSpeechModel defaultModel = VoskModelCatalog.DEFAULT_MODEL;
        Iterable iterable = VoskModelCatalog.MODELS;
        ArrayList arrayList = new ArrayList(CollectionSizes.sizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            LocalSpeechModel localSpeechModel = (LocalSpeechModel) it.next();
            LocalSpeechModel defaultModel2 = VoskModelCatalog.DEFAULT_MODEL;
            AppUtilsKt2.checkParameterNotNull(localSpeechModel, "model");
            Locale localeForLanguageTag = Locale.forLanguageTag(localSpeechModel.languageTag);
            AppUtilsKt2.requireNonNullNamed(localeForLanguageTag, "forLanguageTag(...)");
            arrayList.add(localeForLanguageTag);
        }
        return arrayList;
    }

    @Override // app.core.QuestionSource
    public final void cancel() {
        // Unlike start, this also sets cancelled and afterwards may wait for the capture thread.
        this.cancelled = true;
        this.capturing = false;
        try {
            AudioRecord audioRecord = this.audioRecord;
            if (audioRecord != null) {
                audioRecord.stop();
            }
        } catch (Throwable th) {
            cJ0.B(th);
        }
        Thread thread = this.captureThread;
        // No wait happens when there is no thread, when called on the capture thread itself, or
        // when called on the main looper, so the UI thread is never held by the join.
        if (thread == null || thread == Thread.currentThread() || AppUtilsKt2.objectsEqual(Looper.myLooper(), Looper.getMainLooper())) {
            return;
        }
        try {
            // Waits at most 2000 ms; if the thread is still running after that, cancel returns
            // anyway.
            thread.join(2000L);
        } catch (Throwable th2) {
            cJ0.B(th2);
        }
    }

    @Override // app.core.QuestionSource
    public final String getId() {
        return "local";
    }

    @Override // app.core.QuestionSource
    public final void refresh() {
        this.disabled = false;
    }

    @Override // app.core.QuestionSource
    public final boolean isReady() {
        // Ready means not disabled and at least one entry in modelsState; refresh clears disabled
        // but leaves the model list alone.
        return !this.disabled && !((Collection) LocalAsrModelStore.modelsState.getValue()).isEmpty();
    }

    /**
     * Returns the trimmed string stored under key str2 in the JSON text str, or an empty string
     * when str is null or blank, the text does not parse, or the key is absent. Example: text
     * {"text":" hello "} with key text gives hello.
     */
    public static String optJsonString(String str, String str2) {
        Object objCreateFailure;
        Object value = "";
        if (str != null && !StringUtils.isBlank(str)) {
            try {
                objCreateFailure = new JSONObject(str).optString(str2, "");
            } catch (Throwable th) {
                objCreateFailure = cJ0.B(th);
            }
            // A failed parse is discarded here, leaving value at its empty default.
            if (!(objCreateFailure instanceof Result.Failure)) {
                value = objCreateFailure;
            }
            AppUtilsKt2.requireNonNullNamed(value, "getOrDefault(...)");
            return StringUtils.trim((String) value).toString();
        }
        return "";
    }

    public final Model loadModel(LocalSpeechModel model) {
        Object objCreateFailure;
        // Every model swap happens under modelLock, so two threads cannot load or close models at
        // the same time.
        synchronized (this.modelLock) {
            // Fast path: the same model id with a Model already present returns that instance
            // without touching disk.
            if (AppUtilsKt2.objectsEqual(this.loadedModelId, model.modelId)) {
                Model model2 = this.model;
                if (model2 != null) {
                    return model2;
                }
            }
            File fileModelDir = LocalAsrModelStore.modelDir(model);
            if (fileModelDir == null) {
                return null;
            }
            if (!new File(fileModelDir, "conf/mfcc.conf").isFile()) {
                return null;
            }
            try {
                // The previous model is closed and both fields are cleared before the new one is
                // built, so a failed load leaves no model loaded rather than the old one.
                Model model3 = this.model;
                if (model3 != null) {
                    model3.close();
                }
            } catch (Throwable th) {
                cJ0.B(th);
            }
            this.model = null;
            this.loadedModelId = null;
            try {
                objCreateFailure = new Model(fileModelDir.getAbsolutePath());
            } catch (Throwable th2) {
                objCreateFailure = cJ0.B(th2);
            }
            // A constructor failure becomes null, and loadModel then returns null with
            // loadedModelId still null.
            Model model4 = (Model) (objCreateFailure instanceof Result.Failure ? null : objCreateFailure);
            if (model4 == null) {
                return null;
            }
            this.model = model4;
            this.loadedModelId = model.modelId;
            Log.i("LocalASR", "[LocalASR] model loaded: ".concat(model.modelId));
            return model4;
        }
    }
}
