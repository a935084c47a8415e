/*
 * Resumable frame whose handles decision depends on kind. Kind 0 claims StopException outright and
 * passes every other throwable to handleDefault. Every other kind handles nothing.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class FilteredExceptionHandler extends ResumableFrame {
    public final int kind;

    public FilteredExceptionHandler(CoroutineContext
                                            key,
                                    Continuation continuation,
                                    int kind
    ) {
        // The superclass takes the continuation first and the context second, the reverse of this
        // constructor's order.
        super(continuation, key);
        this.kind = kind;
    }

    @Override
    public final boolean handles(Throwable exception
    ) {
        switch (this.kind) {
            case 0: {
                // StopException, including its subclasses, is accepted before the default check
                // runs.
                if (exception instanceof StopException) {
                    return true;
                }
                return handleDefault(exception);
            }

            default:
                return false;
        }
    }
}
