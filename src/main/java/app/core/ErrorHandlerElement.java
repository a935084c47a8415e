/*
 * Context element keyed by LayoutTokens.DEFAULT that keeps its ServiceController owner; onError's
 * empty body means exceptions handed to it are discarded.
 */
package app.core;
import kotlin.coroutines.CoroutineContext;

/** 协程异常处理元素；收到的异常不做处理。 */
public final class ErrorHandlerElement extends BaseKeyedElement
        implements ErrorHandler {
    public final ServiceController owner;

    public ErrorHandlerElement(ServiceController owner) {
        super(LayoutTokens.DEFAULT);
        this.owner = owner;
    }

    @Override
    public final void onError(CoroutineContext context, Throwable exception) {
    }
}
