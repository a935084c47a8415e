/*
 * Maps a LifecycleState to a Lifecycle.Event by its ordinal: 1, 2 and 3 give ON_CREATE, ON_START
 * and ON_RESUME, and any other ordinal gives null.
 */
package app.core;

import androidx.lifecycle.Lifecycle;

public final class LifecycleMapper {
    public static Lifecycle.Event toLifecycleEvent(LifecycleState state) {
        Struct.checkParameterNotNull(state, "state");
        switch (state.ordinal()) {
            case 1:
                return Lifecycle.Event.ON_CREATE;
            case 2:
                return Lifecycle.Event.ON_START;
            case 3:
                return Lifecycle.Event.ON_RESUME;
            default:
                return null;
        }
    }
}
