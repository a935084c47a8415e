package app.core;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Whether the screen that owns this flag is showing: its DisposableEffect sets it (SelectorMapper
 * kind 26) and the effect's disposal clears it (StateResetTask 8).
 */
public final class ScreenFlags {
    public static final MutableStateFlow active = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    private ScreenFlags() {
    }
}
