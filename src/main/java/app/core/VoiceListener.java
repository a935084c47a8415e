/*
 * Receives voice capture events: start, level, errors, session limits, and finished WAV segments
 * with their duration.
 */
package app.core;

public interface VoiceListener {
    void setSpacing(float level);

    void onAudioError(String message);

    void onVoiceStart();

    void onSessionLimit(SessionLimit reason);

    void onAudioSegment(byte[] wav, SegmentEndReason reason, float durationSec);
}
