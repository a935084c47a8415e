package app.core;

/**
 * State of voice recording: starting, recording, finishing.
 */
public enum RecordingState {
    STARTING,
    RECORDING,
    FINISHING
}
