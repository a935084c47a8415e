/*
 * Turns the system recognizer's callbacks into one final transcript or error per session, keeping
 * all progress in the shared engine object. Partial results update engine.pendingText and publish
 * the running text; segment results and, in continuous mode, final results are appended to
 * engine.transcript, and continuous mode restarts the recognizer instead of finishing. A session
 * ends through onResults, onEndOfSegmentedSession or onError, and the finalised flag lets only the
 * first outcome reach engine.callback. Each delivered outcome is followed by engine.reset().
 */
package app.core;

import android.content.Context;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.util.Log;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Receives the system recognizer's callbacks and hands the final transcript
 * or the error to the engine's callback.
 */
public final class SystemSpeechListener implements RecognitionListener {
    /**
     * Shared mutable state: this listener reads and writes the engine's fields directly.
     */
    public final SystemSpeechEngine engine;

    public SystemSpeechListener(SystemSpeechEngine engine) {
        this.engine = engine;
    }

    // -- finalisation ------------------------------------------------------

    /** The one fire path for the final transcript. Idempotent; if speech was
     *  detected but nothing was recognised, surfaces an error rather than a
     *  misleading empty-success. */
    public final void commitTranscript(String text) {
        // finalised is set before the callback runs, so any later terminal call, including one
        // made from within the callback, lands here.
        if (this.engine.finalised) {
            Log.i("SystemSTT", "[commit] duplicate terminal callback ignored (len=" + text.length() + ")");
            return;
        }
        this.engine.finalised = true;
        // Blank text becomes an error only when endOfSpeech is set; e.g. text "" with endOfSpeech
        // false is still delivered as onResult("").
        if (StringUtils.isBlank(text) && this.engine.endOfSpeech) {
            Log.w("SystemSTT", "[commit] speech heard but zero text — surfacing TRANSCRIPTION_FAILED");
            SpeechCallback listener = this.engine.callback;
            if (listener != null) {
                listener.onError(SpeechError.TRANSCRIPTION_FAILED, "Speech detected but nothing was transcribed. If this keeps happening, install the offline language pack in system voice-input settings, or switch to a provider recognizer.");
            }
            // Reset runs even when no callback is registered, so the session ends either way.
            this.engine.reset();
            return;
        }
        SpeechCallback listener2 = this.engine.callback;
        if (listener2 != null) {
            listener2.onResult(text);
        }
        this.engine.reset();
    }

    @Override // android.speech.RecognitionListener
    public final void onBeginningOfSpeech() {
    }

    @Override // android.speech.RecognitionListener
    public final void onBufferReceived(byte[] buffer) {
    }

    @Override // android.speech.RecognitionListener
    public final void onEvent(int eventType, Bundle params) {
    }

    @Override // android.speech.RecognitionListener
    public final void onReadyForSpeech(Bundle params) {
        // Recording state is switched only when a consumer is attached.
        if (this.engine.callback != null) {
            Context appContext = ContextHolder2.context;
            ContextHolder2.setState(RecordingState.RECORDING);
        }
    }

    /**
     * Does nothing; endOfSpeech, read by commitTranscript and onError, is not set anywhere in this
     * listener.
     */
    @Override // android.speech.RecognitionListener
    public final void onEndOfSpeech() {
    }

    @Override // android.speech.RecognitionListener
    public final void onEndOfSegmentedSession() {
        // The tail is the last partial not yet folded into the transcript; a null buffer counts as
        // empty.
        String tail = this.engine.pendingText;
        if (tail == null) {
            tail = "";
        }
        this.engine.pendingText = null;
        Log.i("SystemSTT", "[segmented] session end segLen=" + this.engine.transcript.length() + " tailLen=" + tail.length());
        // Continuous mode is switched off before committing, so a later onResults or NO_MATCH
        // error in this listener takes the finishing path, not the restart.
        this.engine.usingVad = false;
        this.engine.restartLocale = null;
        commitTranscript(this.engine.joinTranscript(tail));
    }

    @Override // android.speech.RecognitionListener
    public final void onSegmentResults(Bundle segmentResults) {
        ArrayList<String> lm = segmentResults.getStringArrayList("results_recognition");
        // Only the last candidate is used; a missing list gives an empty segment.
        String segment = lm != null ? (String) Collections2.lastOrNull(lm) : null;
        if (segment == null) {
            segment = "";
        }
        Log.i("SystemSTT", "[segmented] segment result len=" + segment.length());
        // Segments join with a single space: transcript "hello" plus "world" becomes "hello
        // world". pendingText is cleared so that text is not added again as a tail; an empty
        // segment leaves both untouched.
        if (segment.length() > 0) {
            if (this.engine.transcript.length() > 0) {
                this.engine.transcript.append(' ');
            }
            this.engine.transcript.append(segment);
            this.engine.pendingText = null;
        }
    }

    @Override // android.speech.RecognitionListener
    public final void onRmsChanged(float rmsdB) {
        // Levels go to the static SpeechCallback.reportLevel, but only while a callback is
        // registered.
        if (this.engine.callback != null) {
            SpeechCallback.reportLevel(rmsdB);
        }
    }

    @Override // android.speech.RecognitionListener
    public final void onPartialResults(Bundle partialResults) {
        String last;
        ArrayList<String> lm;
        if (partialResults == null || (lm = partialResults.getStringArrayList("results_recognition")) == null || (last = (String) Collections2.lastOrNull(lm)) == null) {
            last = "";
        }
        // Empty partials are ignored, so the previous pendingText stays buffered.
        if (last.length() == 0) {
            return;
        }
        String p = this.engine.pendingText;
        // A much shorter partial that doesn't continue the previous one means the recognizer restarted.
        if (p != null && p.length() > last.length() * 2 && !StringUtils2.startsWith(p, last, false)) {
            Log.i("SystemSTT", "[partial] reset detected (" + p.length() + "→" + last.length() + ") — folding previous into transcript");
            if (this.engine.transcript.length() > 0) {
                this.engine.transcript.append(' ');
            }
            this.engine.transcript.append(p);
        }
        // Storing last after the fold keeps pendingText as only the current utterance.
        this.engine.pendingText = last;
        // The text heard so far (earlier segments and this partial) is the recorder's partial
        // text, which the chat input shows while it records, as the local engine's loop does.
        ContextHolder2.partialText.setValue(this.engine.joinTranscript(last));
    }

    @Override // android.speech.RecognitionListener
    public final void onResults(Bundle results) {
        // Stays empty when both the final result and the buffer are empty or missing.
        String committed = "";
        String finalText;
        ArrayList<String> lm;
        if (results == null || (lm = results.getStringArrayList("results_recognition")) == null || (finalText = (String) Collections2.lastOrNull(lm)) == null) {
            finalText = "";
        }
        SystemSpeechEngine systemSpeechEngine = this.engine;
        // An empty final result falls back to the last buffered partial.
        if (finalText.length() == 0) {
            String p = systemSpeechEngine.pendingText;
            if (p != null) {
                committed = p;
            }
        } else {
            committed = finalText;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("onResults finalLen=");
        sb.append(finalText.length());
        sb.append(" bufferedLen=");
        // Read before pendingText is cleared below, so the log shows the buffered length.
        String s = this.engine.pendingText;
        sb.append(s != null ? s.length() : 0);
        sb.append(" committedLen=");
        sb.append(committed.length());
        sb.append(" hasListener=");
        sb.append(this.engine.callback != null);
        Log.i("SystemSTT", sb.toString());
        // Cleared on both paths, so the committed text is not reused later as a tail.
        this.engine.pendingText = null;
        // In continuous mode a final result ends only a segment: it is appended with a space
        // separator and the recognizer restarts without finalising or notifying the callback.
        if (this.engine.usingVad) {
            if (committed.length() > 0) {
                if (this.engine.transcript.length() > 0) {
                    this.engine.transcript.append(' ');
                }
                this.engine.transcript.append(committed);
            }
            Log.i("SystemSTT", "[continuous] segment done (+" + committed.length() + "), restarting recogniser");
            SystemSpeechEngine.restartRecognition(this.engine);
            return;
        }
        // Outside continuous mode the committed text, joined with earlier segments, becomes the
        // session's outcome.
        commitTranscript(this.engine.joinTranscript(committed));
    }

    @Override // android.speech.RecognitionListener
    public final void onError(int error) {
        SpeechError type;
        String message;
        // Several codes share a type: ERROR_SPEECH_TIMEOUT and ERROR_NO_MATCH both become
        // NO_MATCH, and any code not listed becomes UNKNOWN.
        switch (error) {
            case SpeechRecognizer.ERROR_AUDIO:
                type = SpeechError.AUDIO_ERROR;
                break;
            case SpeechRecognizer.ERROR_CLIENT:
                type = SpeechError.OEM_NO_SERVICE;
                break;
            case SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS:
                type = SpeechError.PERMISSION_DENIED;
                break;
            case 12:
                type = SpeechError.LANGUAGE_UNSUPPORTED;
                break;
            case 11:
                type = SpeechError.LANGUAGE_UNSUPPORTED;
                break;
            case SpeechRecognizer.ERROR_NETWORK:
                type = SpeechError.NETWORK;
                break;
            case SpeechRecognizer.ERROR_NETWORK_TIMEOUT:
                type = SpeechError.NETWORK;
                break;
            case SpeechRecognizer.ERROR_NO_MATCH:
                type = SpeechError.NO_MATCH;
                break;
            case SpeechRecognizer.ERROR_RECOGNIZER_BUSY:
                type = SpeechError.RECOGNIZER_BUSY;
                break;
            case SpeechRecognizer.ERROR_SERVER:
                type = SpeechError.NETWORK;
                break;
            case SpeechRecognizer.ERROR_SPEECH_TIMEOUT:
                type = SpeechError.NO_MATCH;
                break;
            default:
                type = SpeechError.UNKNOWN;
                break;
        }
        // Messages are per code, so codes sharing a type still report different text; unlisted
        // codes include the number, e.g. "Unknown error (99)".
        switch (error) {
            case SpeechRecognizer.ERROR_AUDIO:
                message = "Audio recording error";
                break;
            case SpeechRecognizer.ERROR_CLIENT:
                message = "Client error (no recognition service?)";
                break;
            case SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS:
                message = "RECORD_AUDIO required";
                break;
            case 12:
                message = "Language pack unavailable — download it in the system speech settings";
                break;
            case 11:
                message = "Language not supported by the recognizer";
                break;
            case SpeechRecognizer.ERROR_NETWORK:
                message = "Network error";
                break;
            case SpeechRecognizer.ERROR_NETWORK_TIMEOUT:
                message = "Network timeout";
                break;
            case SpeechRecognizer.ERROR_NO_MATCH:
                message = "No speech recognized";
                break;
            case SpeechRecognizer.ERROR_RECOGNIZER_BUSY:
                message = "Recognizer busy";
                break;
            case SpeechRecognizer.ERROR_SERVER:
                message = "Server error";
                break;
            case SpeechRecognizer.ERROR_SPEECH_TIMEOUT:
                message = "Speech timeout";
                break;
            default:
                message = "Unknown error (" + error + ")";
                break;
        }
        Locale currentLocale = this.engine.currentLocale;
        if (type == SpeechError.LANGUAGE_UNSUPPORTED) {
            this.engine.getClass();
        }
        // These three types set engine.busy before any other handling, so the flag is set even
        // when the error is later ignored, salvaged or restarted.
        if (type == SpeechError.OEM_NO_SERVICE || type == SpeechError.PERMISSION_DENIED || type == SpeechError.AUDIO_ERROR) {
            this.engine.busy = true;
        }
        // In continuous mode a NO_MATCH, which includes ERROR_SPEECH_TIMEOUT, is treated as a
        // pause: the recognizer restarts and no outcome is delivered.
        if (this.engine.usingVad && type == SpeechError.NO_MATCH) {
            Log.i("SystemSTT", "[continuous] pause (error " + error + ") — restarting recogniser");
            SystemSpeechEngine.restartRecognition(this.engine);
            return;
        }
        Log.w("SystemSTT", "recognizer error " + error + " (" + message + ")");
        // The session already delivered its outcome, so the error only triggers a reset.
        if (this.engine.finalised) {
            Log.i("SystemSTT", "[error] post-commit error " + error + " ignored");
            this.engine.reset();
            return;
        }
        // Marked finished and taken out of continuous mode before delivering, so a later callback
        // is ignored rather than restarting.
        this.engine.finalised = true;
        this.engine.usingVad = false;
        this.engine.restartLocale = null;
        SystemSpeechEngine systemSpeechEngine = this.engine;
        String p = systemSpeechEngine.pendingText;
        if (p == null) {
            p = "";
        }
        String joined = systemSpeechEngine.joinTranscript(p);
        // The transcript is emptied once its text is captured in joined.
        this.engine.transcript.setLength(0);
        // Deliver whatever was already heard instead of the error.
        if (joined.length() > 0) {
            Log.i("SystemSTT", "[continuous] salvaging " + joined.length() + " chars from error " + error);
            this.engine.pendingText = null;
            SpeechCallback listener = this.engine.callback;
            if (listener != null) {
                listener.onResult(joined);
            }
            this.engine.reset();
            return;
        }
        // NO_MATCH becomes TRANSCRIPTION_FAILED only when endOfSpeech is set and nothing was
        // salvaged.
        if (type == SpeechError.NO_MATCH && this.engine.endOfSpeech) {
            Log.w("SystemSTT", "[error] NO_MATCH but VAD heard speech — surfacing TRANSCRIPTION_FAILED");
            type = SpeechError.TRANSCRIPTION_FAILED;
        }
        // The first switch never yields TRANSCRIPTION_FAILED, so this replaces the message only
        // after the upgrade above, matching commitTranscript's text.
        if (type == SpeechError.TRANSCRIPTION_FAILED) {
            message = "Speech detected but nothing was transcribed. If this keeps happening, install the offline language pack in system voice-input settings, or switch to a provider recognizer.";
        }
        SpeechCallback listener2 = this.engine.callback;
        if (listener2 != null) {
            listener2.onError(type, message);
        }
        // Reset follows delivery even with no callback registered.
        this.engine.reset();
    }
}
