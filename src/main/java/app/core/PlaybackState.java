package app.core;

/**
 * State of the media player that reads replies aloud.
 */
public enum PlaybackState {
    IDLE,
    PLAYING,
    PAUSED,
    STOPPED
}
