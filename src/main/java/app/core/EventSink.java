/*
 * Event receiver that draws into a DrawScope; onReset does nothing unless an implementation
 * overrides it.
 */
package app.core;

import androidx.compose.ui.graphics.drawscope.DrawScope;

public interface EventSink extends EventSource {

    void onEvent(DrawScope drawScope);

    default void onReset() {
    }
}
