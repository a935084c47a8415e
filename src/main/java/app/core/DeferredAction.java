package app.core;

import android.speech.SpeechRecognizer;

/**
 * SystemSpeechEngine's work posted to the main handler (app.chat.DeferredAction is another class).
 * Kind 0 stops the recording (QuestionSource.start, the recorder's stop): in continuous mode the
 * dictation ends with the transcript heard so far (finishDictation); otherwise the recognizer stops
 * listening and delivers its final result to the listener. Kind 1 cancels: the session is marked
 * finalised, so no later callback of the recognizer reaches the callback, and everything is torn down.
 */
public final class DeferredAction implements Runnable {
    public final SystemSpeechEngine engine;
    public final int kind;

    public DeferredAction(SystemSpeechEngine engine, int kind) {
        this.engine = engine;
        this.kind = kind;
    }

    @Override
    public final void run() {
        SystemSpeechEngine engine = this.engine;
        SpeechRecognizer recognizer = engine.recognizer;
        if (this.kind == 0) {
            if (engine.usingVad || recognizer == null) {
                engine.finishDictation();
                return;
            }
            try {
                recognizer.stopListening();
            } catch (Throwable th) {
                engine.finishDictation();
            }
            return;
        }
        engine.finalised = true;
        try {
            if (recognizer != null) {
                recognizer.cancel();
            }
        } catch (Throwable th) {
        }
        engine.reset();
    }
}
