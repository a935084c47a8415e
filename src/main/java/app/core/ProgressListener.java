/*
 * Listener for pointer events that arrive with a pass and a time value. Its reset and refresh
 * defaults both delegate to cancel(), so implementers supply onEvent and cancel and otherwise get
 * inactive, default-extent behaviour.
 */
package app.core;

import androidx.compose.ui.input.pointer.PointerEvent;

public interface ProgressListener extends BaseListener {
    void onEvent(PointerEvent packetEvent, EventPass pass, long millis);

    default long extent() {
        int stableFlag = Extent.stableFlag;
        return Extent.DEFAULT;
    }

    @Override
    default void onReset() {
        cancel();
    }

    void cancel();

    default void onPause() {
    }

    default void refresh() {
        cancel();
    }

    default boolean isActive() {
        return false;
    }
}
