package app.core;
import kotlinx.coroutines.CancellableContinuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Sends every unhandled exception to the coroutine exception handler and always reports it as
 * handled.
 */
public class ExceptionForwarder extends CancellableContinuation {
    @Override
    public final boolean handleException(Throwable e) {
        MountUi.handleCoroutineException(this.context, e);
        return true;
    }

    public ExceptionForwarder(CoroutineContext parentContext, boolean active) {
        super(parentContext, active);
    }
}
