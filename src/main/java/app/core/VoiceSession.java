package app.core;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The action waiting for the chat screen after a launch: null when there is none. The screen
 * clears it when it acts on it (VoiceStartHandler, CameraPermissionCheck), so it runs once.
 */
public final class VoiceSession {
    public static final MutableStateFlow pendingAction = StateFlowKt.MutableStateFlow(null);

    private VoiceSession() {
    }
}
