package app.core;

import android.speech.SpeechRecognizer;
import android.util.Log;

import java.util.Locale;

/**
 * Starts one recognition of SystemSpeechEngine on the main thread, where SpeechRecognizer must be
 * created and driven: a new recognizer with the engine's listener, listening with the intent the
 * engine builds for the locale. fresh is true for a new dictation (applyLocale) and false for the
 * next segment of continuous mode (restartRecognition); a failing restart ends the dictation with
 * what was heard, as restartRecognition does, a failing fresh start reports the error.
 */
public final class DispatchRunnable2 implements Runnable {
    public final SystemSpeechEngine engine;
    public final boolean fresh;
    public final Locale locale;

    public DispatchRunnable2(SystemSpeechEngine engine, boolean fresh, Locale locale) {
        this.engine = engine;
        this.fresh = fresh;
        this.locale = locale;
    }

    @Override
    public final void run() {
        SystemSpeechEngine engine = this.engine;
        engine.currentLocale = this.locale;
        try {
            SpeechRecognizer recognizer = SpeechRecognizer.createSpeechRecognizer(engine.context);
            recognizer.setRecognitionListener(engine.listener);
            engine.recognizer = recognizer;
            recognizer.startListening(engine.buildRecognizerIntent(this.locale));
        } catch (Throwable t) {
            Log.w("SystemSTT", "could not start the recognizer: " + t.getMessage());
            if (!this.fresh) {
                engine.finishDictation();
                return;
            }
            engine.finalised = true;
            SpeechCallback callback = engine.callback;
            if (callback != null) {
                callback.onError(SpeechError.OEM_NO_SERVICE, "Client error (no recognition service?)");
            }
            engine.reset();
        }
    }
}
