/*
 * TtsProvider whose model id is fixed to whisper-large-v3-turbo; the three constructor strings
 * pass straight to the parent.
 */
package app.core;

public final class WhisperTurboModel extends TtsProvider {

    @Override
    public final String modelId() {
        return "whisper-large-v3-turbo";
    }

    public WhisperTurboModel(String first, String second, String third) {
        super(first, second, third);
    }
}
