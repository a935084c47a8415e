/*
 * Modifier node that, on each draw event, first runs the assigned handler on the draw surface and
 * then draws the wrapped content.
 */
package app.core;

import androidx.compose.ui.Modifier;

public final class DelegatingObserver extends Modifier.Node implements EventSink {
    public UnaryFunction handler;

    @Override
    public final void onEvent(DrawSurface drawScope) {
        this.handler.invoke(drawScope);
        drawScope.drawContent();
    }
}
