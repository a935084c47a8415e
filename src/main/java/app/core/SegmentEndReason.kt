package app.core

/** Why the voice-activity detector closed one speech segment. */
enum class SegmentEndReason {
    /** The speaker paused: the detector heard silence after speech. */
    SILENCE_DETECTED,

    /** The segment grew past the detector's maximum segment length. */
    MAX_LENGTH_REACHED,
}
