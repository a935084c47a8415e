package app.core;

/**
 * Receives the outcome of one recognition a speech engine (QuestionSource) runs: the recognized
 * text, or the kind of failure with a message.
 */
public interface SpeechCallback {
    void onResult(String text);

    void onError(SpeechError error, String message);

    /**
     * The text recognised so far while the capture runs (LocalAsrEngine's capture passes false:
     * a partial, not yet final, result). Engines that report no partials leave it unused.
     */
    default void onPartial(String text, boolean isFinal) {
    }

    /**
     * The input level of the last chunk of audio, 0 to 12 (engines call it statically, as the first
     * commit does): it goes to the recorder's levels, which the voice panel draws as a waveform.
     */
    static void reportLevel(float level) {
        ContextHolder2.addLevel(level);
    }
}
