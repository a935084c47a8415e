/*
 * Speech-to-text through the platform SpeechRecognizer, optionally paired with a
 * VoiceActivityDetector and a pipe whose read end is handed to the recognizer. applyLocale resets
 * per-session fields and checks the microphone permission. On API 33 or later it tries to open the
 * pipe and start the detector, then posts DispatchRunnable2 to the main looper; start and cancel
 * likewise only post DeferredAction tasks there. restartRecognition replaces the recognizer and
 * pipe for the saved locale to keep dictation going. finishDictation joins the saved transcript
 * with pendingText, passes it to the callback and calls reset, which destroys the recognizer,
 * stops the detector, closes the pipe and clears session state.
 */
package app.core;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.speech.SpeechRecognizer;
import android.util.Log;

import java.io.OutputStream;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.collections.EmptyList;

public final class SystemSpeechEngine implements QuestionSource {
    public final Context context;
    public final Handler mainHandler;
    /**
     * Fallback for getPending when no results were stored, created once on first use by
     * DispatchTask(27, this).
     */
    public final kotlin.Lazy emptyResults;
    public SpeechCallback callback;
    public SpeechRecognizer recognizer;
    public volatile VoiceActivityDetector audioCapture;
    public volatile ParcelFileDescriptor audioInput;
    public volatile ParcelFileDescriptor.AutoCloseOutputStream audioOutput;
    public volatile boolean usingVad;
    public volatile boolean capturing;
    public volatile boolean busy;
    public volatile String pendingText;
    public volatile boolean finalised;
    public volatile Locale currentLocale;
    /**
     * Text from earlier recognition segments; joinTranscript prefixes it to the current text, and
     * applyLocale, finishDictation and reset clear it.
     */
    public final StringBuilder transcript;
    /**
     * Locale for restartRecognition; applyLocale sets it only when capturing is true, and
     * finishDictation and reset clear it.
     */
    public volatile Locale restartLocale;
    public float rmsLevel;
    public volatile boolean endOfSpeech;
    public final SystemSpeechListener listener;
    public DeferredAction restartTask;
    public volatile List results;

    public SystemSpeechEngine(Context appContext) {
        AppUtilsKt2.checkParameterNotNull(appContext, "appContext");
        this.context = appContext;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.emptyResults = OffsetMath.synchronizedLazy(new DispatchTask(27, this));
        this.transcript = new StringBuilder();
        this.listener = new SystemSpeechListener(this);
    }

    /**
     * Without a saved locale, dictation ends through finishDictation. Otherwise the recognizer is
     * destroyed with errors ignored, the old pipe is closed, a new one is opened, and
     * DispatchRunnable2 is posted with false instead of applyLocale's true. The detector in
     * audioCapture is left running; only the pipe and recognizer are replaced. A pipe failure also
     * ends dictation.
     */
    public static final void restartRecognition(SystemSpeechEngine $this) {
        Locale locale = $this.restartLocale;
        if (locale == null) {
            Log.w("SystemSTT", "[continuous] no locale to restart with — ending dictation");
            $this.finishDictation();
            return;
        }
        try {
            SpeechRecognizer speechRecognizer = $this.recognizer;
            if (speechRecognizer != null) {
                speechRecognizer.destroy();
            }
        } catch (Throwable th) {
        }
        $this.recognizer = null;
        $this.closeAudioPipe();
        ParcelFileDescriptor[] createPipe;
        try {
            createPipe = ParcelFileDescriptor.createPipe();
        } catch (Throwable t) {
            Log.w("SystemSTT", "[continuous] could not re-open pipe — ending dictation: " + t.getMessage());
            $this.finishDictation();
            return;
        }
        $this.audioInput = createPipe[0];
        ParcelFileDescriptor parcelFileDescriptor = createPipe[1];
        $this.audioOutput = new ParcelFileDescriptor.AutoCloseOutputStream(createPipe[1]);
        // closeAudioPipe cleared capturing, so it is set again once the new pipe exists.
        $this.capturing = true;
        $this.mainHandler.post(new DispatchRunnable2($this, false, locale));
    }

    /**
     * compareAndSet lets only the first call per delivered flag store results and invoke the
     * callback; a second call with the same flag, e.g. a late result, does nothing.
     */
    public static final void deliverOnce(AtomicBoolean delivered, SystemSpeechEngine $this, kotlin.jvm.functions.Function1 callback, List results) {
        if (delivered.compareAndSet(false, true)) {
            $this.results = results;
            callback.invoke(results);
        }
    }

    /**
     * Builds a language tag for EXTRA_LANGUAGE from the language and country. A Chinese locale
     * without a country gets TW when its script is Hant and CN otherwise, so zh with Hant passes
     * zh, -, TW to Strings.joinParts. Other countryless locales are rebuilt through Locale.Builder
     * and their country is read again, with a builder failure counting as no country. With no
     * country, only the language is returned, e.g. fr.
     */
    public static String toRecognizerLocale(Locale locale) {
        String country;
        String language = locale.getLanguage();
        String string = locale.getCountry();
        if ((string == null || string.length() == 0) && AppUtilsKt2.objectsEqual(language, "zh")) {
            string = AppUtilsKt2.objectsEqual(locale.getScript(), "Hant") ? "TW" : "CN";
        }
        if (string == null || string.length() == 0) {
            Object built;
            try {
                built = new Locale.Builder().setLocale(locale).build();
            } catch (Throwable th) {
                built = ResultSupport.createFailure(th);
            }
            string = null;
            Locale locale2 = (Locale) (built instanceof FailureResult ? null : built);
            if (locale2 != null) {
                string = locale2.getCountry();
            }
            country = string == null ? "" : string;
        } else {
            country = string;
        }
        if (country.length() == 0) {
            AppUtilsKt2.checkNotNullValue(language);
            return language;
        }
        String joined = Strings.joinParts(language, "-", country);
        return joined;
    }

    @Override
    public final void applyLocale(Locale target, SpeechCallback callback) {
        this.callback = callback;
        this.pendingText = null;
        this.endOfSpeech = false;
        this.finalised = false;
        this.rmsLevel = 0.0f;
        // A pending restartTask is removed so it cannot run after the new session begins.
        DeferredAction deferredAction = this.restartTask;
        if (deferredAction != null) {
            this.mainHandler.removeCallbacks(deferredAction);
        }
        this.restartTask = null;
        // Without RECORD_AUDIO granted, the callback gets PERMISSION_DENIED and nothing else is
        // started; the transcript is left untouched.
        if (ContextCompat.checkSelfPermission(this.context, "android.permission.RECORD_AUDIO") != 0) {
            callback.onError(SpeechError.PERMISSION_DENIED, "RECORD_AUDIO not granted");
            return;
        }
        this.transcript.setLength(0);
        int device = Build.VERSION.SDK_INT;
        // The audio-source extras used by buildRecognizerIntent exist only from API 33, so older
        // devices leave capture and endpointing to the recognizer.
        if (device < 33) {
            Log.i("SystemSTT", "[vad] API " + device + " < 33 — platform endpointing");
        } else {
            ParcelFileDescriptor[] createPipe = null;
            try {
                createPipe = ParcelFileDescriptor.createPipe();
            } catch (Throwable t) {
                ComposerUtils.logMessage("[vad] pipe creation failed, platform endpointing: ", t.getMessage(), "SystemSTT");
            }
            if (createPipe != null) {
                this.audioInput = createPipe[0];
                ParcelFileDescriptor parcelFileDescriptor = createPipe[1];
                this.audioOutput = new ParcelFileDescriptor.AutoCloseOutputStream(createPipe[1]);
                VoiceActivityDetector detector = new VoiceActivityDetector(this.context, new SpeechAdapter(3, this));
                detector.vadWrapperHolder = new FunctionDispatcher2(21, this);
                String error = detector.start();
                // start returns null on success and an error message otherwise; on failure the
                // pipe is closed again so no read end reaches the recognizer intent.
                if (error == null) {
                    this.audioCapture = detector;
                    this.capturing = true;
                    Log.i("SystemSTT", "[vad] capture started, feeding recogniser via EXTRA_AUDIO_SOURCE");
                } else {
                    Log.w("SystemSTT", "[vad] could not start, platform endpointing applies: " + error);
                    closeAudioPipe();
                }
            }
        }
        // Both values follow capturing, so continuous restarts with restartLocale are only
        // possible when the detector started.
        this.usingVad = this.capturing;
        this.restartLocale = this.capturing ? target : null;
        this.mainHandler.post(new DispatchRunnable2(this, true, target));
    }

    @Override
    public final void start() {
        // Recognizer work is posted to the main handler, since SpeechRecognizer must be used from
        // the main thread.
        this.mainHandler.post(new DeferredAction(this, 0));
    }

    @Override
    public final List getPending() {
        List it = this.results;
        if (it == null) {
            return (List) this.emptyResults.getValue();
        }
        return it;
    }

    @Override
    public final void cancel() {
        this.mainHandler.post(new DeferredAction(this, 1));
    }

    @Override
    public final String getId() {
        return "system";
    }

    @Override
    public final void refresh() {
        this.busy = false;
    }

    @Override
    public final boolean isReady() {
        // While busy is set, readiness stays false until refresh clears it. Otherwise the platform
        // must report recognition available and at least one RecognitionService must resolve, with
        // any exception counting as unavailable.
        if (this.busy) {
            return false;
        }
        boolean available = false;
        try {
            available = SpeechRecognizer.isRecognitionAvailable(this.context);
        } catch (Throwable th) {
        }
        if (!available) {
            return false;
        }
        Intent intent = new Intent("android.speech.RecognitionService");
        Collection services;
        try {
            services = this.context.getPackageManager().queryIntentServices(intent, 0);
            AppUtilsKt2.checkNotNullValue(services);
        } catch (Throwable th) {
            services = EmptyList.INSTANCE;
        }
        return !services.isEmpty();
    }

    public final Intent buildRecognizerIntent(Locale target) {
        Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
        intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
        intent.putExtra("android.speech.extra.LANGUAGE", toRecognizerLocale(target));
        intent.putExtra("android.speech.extra.PARTIAL_RESULTS", true);
        intent.putExtra("calling_package", this.context.getPackageName());
        intent.putExtra("android.speech.extras.SPEECH_INPUT_COMPLETE_SILENCE_LENGTH_MILLIS", 15000);
        intent.putExtra("android.speech.extras.SPEECH_INPUT_POSSIBLY_COMPLETE_SILENCE_LENGTH_MILLIS", 15000);
        intent.putExtra("android.speech.extras.SPEECH_INPUT_MINIMUM_LENGTH_MILLIS", 1500);
        ParcelFileDescriptor fd = this.audioInput;
        // With a pipe open, the recognizer reads from its read end instead of the microphone.
        // Whatever writes into the pipe has to match the declared encoding 2, 48000 Hz and one
        // channel, and SEGMENTED_SESSION is set to the audio-source key.
        if (fd != null) {
            intent.putExtra("android.speech.extra.AUDIO_SOURCE", fd);
            intent.putExtra("android.speech.extra.AUDIO_SOURCE_ENCODING", 2);
            intent.putExtra("android.speech.extra.AUDIO_SOURCE_SAMPLING_RATE", 48000);
            intent.putExtra("android.speech.extra.AUDIO_SOURCE_CHANNEL_COUNT", 1);
            intent.putExtra("android.speech.extra.SEGMENTED_SESSION", "android.speech.extra.AUDIO_SOURCE");
        }
        return intent;
    }

    /**
     * Closes the write stream before the read descriptor, swallowing failures, and clears both
     * fields and capturing even when a close throws.
     */
    public final void closeAudioPipe() {
        OutputStream os = this.audioOutput;
        if (os != null) {
            try {
                os.close();
            } catch (Throwable th) {
                ResultSupport.createFailure(th);
            }
        }
        this.audioOutput = null;
        ParcelFileDescriptor fd2 = this.audioInput;
        if (fd2 != null) {
            try {
                fd2.close();
            } catch (Throwable th) {
                ResultSupport.createFailure(th);
            }
        }
        this.audioInput = null;
        this.capturing = false;
    }

    /**
     * A null pendingText counts as empty. The joined text, possibly empty, goes to the callback if
     * one is set, and reset then tears everything down while the callback stays assigned.
     */
    public final void finishDictation() {
        this.usingVad = false;
        this.restartLocale = null;
        String str = this.pendingText;
        if (str == null) {
            str = "";
        }
        String result = joinTranscript(str);
        this.transcript.setLength(0);
        this.pendingText = null;
        if (result.length() > 0) {
            SpeechCallback cb = this.callback;
            if (cb != null) {
                cb.onResult(result);
            }
        } else {
            SpeechCallback cb2 = this.callback;
            if (cb2 != null) {
                cb2.onResult("");
            }
        }
        reset();
    }

    /**
     * Joins earlier segments and the current one with a single space only when both are non-empty:
     * transcript hello and current world give hello world, and an empty side returns the other
     * unchanged.
     */
    public final String joinTranscript(String current) {
        StringBuilder transcript = this.transcript;
        if (transcript.length() == 0) {
            return current;
        }
        if (current.length() == 0) {
            String string = transcript.toString();
            AppUtilsKt2.requireNonNullNamed(string, "toString(...)");
            return string;
        }
        return "" + this.transcript + " " + current;
    }

    public final void releaseAudioCapture() {
        VoiceActivityDetector capture = this.audioCapture;
        if (capture != null) {
            // The handler set in applyLocale is detached before stop; stop failures are swallowed
            // and audioCapture is cleared regardless.
            capture.vadWrapperHolder = null;
            try {
                capture.stop();
            } catch (Throwable th) {
                ResultSupport.createFailure(th);
            }
        }
        this.audioCapture = null;
    }

    /**
     * Teardown runs recognizer, detector, pipe, then session fields and the queued restart, in
     * that order; callback and results are kept.
     */
    public final void reset() {
        try {
            SpeechRecognizer speechRecognizer = this.recognizer;
            if (speechRecognizer != null) {
                speechRecognizer.destroy();
            }
        } catch (Throwable th) {
        }
        this.recognizer = null;
        releaseAudioCapture();
        closeAudioPipe();
        this.pendingText = null;
        this.usingVad = false;
        this.restartLocale = null;
        this.transcript.setLength(0);
        DeferredAction deferredAction = this.restartTask;
        if (deferredAction != null) {
            this.mainHandler.removeCallbacks(deferredAction);
        }
        this.restartTask = null;
        this.rmsLevel = 0.0f;
    }
}
