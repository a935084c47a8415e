package app.core;

/**
 * Receives voice session events, from power levels to raw audio chunks.
 */
public interface VoiceListener {
    void onPowerChanged(float power);

    void onFinalTranscript(String finalTranscript);

    void onVoiceStart();

    void onResult(VoiceResult result);

    void onAudioChunk(byte[] buffer, VoiceAudioFormat format, float sampleDuration);
}
