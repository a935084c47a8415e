package app.core;

/**
 * Which recognizer a voice-input choice (VoiceInputChoice) uses: the platform recognizer
 * (SpeechEngines' system-asr entries, online or offline), the local offline engine (local-asr), or
 * a provider's speech service (the choice's entry).
 */
public enum EngineKind {
    SYSTEM,
    LOCAL,
    PROVIDER
}
