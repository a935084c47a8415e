package app.core;

import android.util.Log;

/**
 * The listener of a VoiceActivityDetector, one role per kind (only the roles the build constructs).
 * Kind 3: SystemSpeechEngine's detector, which pipes the audio to the recognizer (through the
 * engine's vadWrapperHolder); the level goes to the recorder's waveform, and a finished speech
 * segment marks that speech was heard (endOfSpeech), so a recognizer that returns no text then
 * reports TRANSCRIPTION_FAILED.
 */
public final class SpeechAdapter implements VoiceListener {
    public final int kind;
    public final Object target;

    public SpeechAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void setSpacing(float level) {
        SystemSpeechEngine engine = (SystemSpeechEngine) this.target;
        engine.rmsLevel = level;
        if (engine.callback != null) {
            SpeechCallback.reportLevel(level);
        }
    }

    @Override
    public final void onAudioError(String message) {
        Log.w("SystemSTT", "[vad] " + message);
    }

    @Override
    public final void onVoiceStart() {
    }

    @Override
    public final void onSessionLimit(SessionLimit reason) {
        Log.i("SystemSTT", "[vad] session limit " + reason);
    }

    @Override
    public final void onAudioSegment(byte[] wav, SegmentEndReason reason, float durationSec) {
        ((SystemSpeechEngine) this.target).endOfSpeech = true;
    }
}
