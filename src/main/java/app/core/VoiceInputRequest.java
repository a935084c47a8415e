/*
 * Carries one transcription request: the raw audio bytes, model name, language, response format
 * and prompt, plus the resolved ModelConfig. The only constructor sets kind to 2, fixes the format
 * to JSON and sets the prompt to null.
 */
package app.core;
import java.util.Arrays;

public final class VoiceInputRequest {
    // Selects which of the merged roles this instance plays.
    public final int kind;
    /**
     * Holds the audio bytes when kind is 2.
     */
    public final Object source;
    public Object resolvedModel;
    public Object model;
    public Object language;
    public Object responseFormat;
    public Object prompt;

    public VoiceInputRequest(byte[] audioData, String model, String language, ModelConfig resolvedModel) {
        kind = 2;
        ResponseFormat format = ResponseFormat.JSON;
        this.source = audioData;
        this.model = model;
        this.language = language;
        responseFormat = format;
        prompt = null;
        this.resolvedModel = resolvedModel;
    }

    /**
     * For kind 2, equality is identity, so two requests with equal fields are still unequal;
     * hashCode stays consistent by using the identity hash.
     */
    @Override
    public boolean equals(Object other) {
        switch (this.kind) {
            case 2:
                return this == other;
            default:
                return super.equals(other);
        }
    }

    @Override
    public int hashCode() {
        switch (this.kind) {
            case 2:
                return System.identityHashCode(this);
            default:
                return super.hashCode();
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 2:
                // Prints every audio byte through Arrays.toString, so the string grows with the
                // size of the audio.
                StringBuilder builder = ComposerUtils.openBuilder("VoiceInputRequest(audioData=", Arrays.toString((byte[]) this.source), ", model=");
                builder.append((String) this.model);
                builder.append(", language=");
                builder.append((String) this.language);
                builder.append(", responseFormat=");
                builder.append((ResponseFormat) this.responseFormat);
                builder.append(", prompt=");
                builder.append((String) this.prompt);
                builder.append(", resolvedModel=");
                builder.append((ModelConfig) this.resolvedModel);
                builder.append(")");
                return builder.toString();
            default:
                return super.toString();
        }
    }
}
