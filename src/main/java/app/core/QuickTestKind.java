package app.core;

/**
 * What a provider's quick test sends: a text prompt, an image generation, speech output or a
 * transcription.
 */
public enum QuickTestKind {
    TEXT,
    IMAGE_GEN,
    SPEECH_OUT,
    TRANSCRIPTION
}
