package app.core;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Flags read when the app starts. pendingShares counts shares that wait for a chat session; the
 * cold-start landing opens a new chat while it is above zero.
 */
public final class LaunchFlags {
    public static final LaunchFlags pendingShares = new LaunchFlags(0);

    public final MutableStateFlow state;

    public LaunchFlags(Object initial) {
        this.state = StateFlowKt.MutableStateFlow(initial);
    }
}
