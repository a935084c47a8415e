package app.core;

/**
 * Receives the outcome of one recognition a speech engine (QuestionSource) runs: the recognized
 * text, or the kind of failure with a message.
 */
public interface SpeechCallback {
    void onResult(String text);

    void onError(SpeechError error, String message);
}
