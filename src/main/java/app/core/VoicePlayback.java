package app.core;

/**
 * A read-aloud playback that VoicePrefs can stop when replies are turned off or muted.
 */
public interface VoicePlayback {
    void stop();
}
