package app.core

/** Why the voice-activity detector ended a whole recording session (VadRecordingLoop's limits). */
enum class SessionLimit {
    /** The session ran for its 300 s cap. */
    MAX_DURATION,

    /** No speech was heard for 30 s. */
    IDLE,

    /** The app stayed in the background for 15 s. */
    BACKGROUNDED,
}
