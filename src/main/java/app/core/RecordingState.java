package app.core;

/**
 * State of voice recording: idle, starting, recording, finishing.
 */
public enum RecordingState {
    IDLE,
    STARTING,
    RECORDING,
    FINISHING
}
