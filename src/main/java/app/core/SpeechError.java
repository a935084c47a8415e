package app.core;

/** Why a speech recognition attempt failed. */
public enum SpeechError {
    NO_MATCH,
    AUDIO_ERROR,
    NETWORK,
    PERMISSION_DENIED,
    RECOGNIZER_BUSY,
    LANGUAGE_UNSUPPORTED,
    OEM_NO_SERVICE,
    TRANSCRIPTION_FAILED,
    UNKNOWN
}
