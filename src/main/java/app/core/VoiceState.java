package app.core;

/**
 * What the chat screen does once it opens from a launch (aether://action/camera_chat or
 * voice_chat): open the camera, or start voice input.
 */
public enum VoiceState {
    OPEN_CAMERA,
    START_VOICE
}
