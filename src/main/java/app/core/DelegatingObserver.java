package app.core;

public final class DelegatingObserver extends AbstractCollector implements EventSink {
    public UnaryFunction handler;

    /**
     * handler runs before drawContent, and it must be set before the first event.
     */
    @Override
    public final void onEvent(DrawSurface drawScope) {
        this.handler.invoke(drawScope);
        drawScope.drawContent();
    }
}
