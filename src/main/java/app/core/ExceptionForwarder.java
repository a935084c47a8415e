/*
 * Coroutine whose job failures go to the context's exception handling through
 * handleCoroutineException, and returning true reports each one as handled. The parent job is
 * always initialised.
 */
package app.core;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlin.coroutines.CoroutineContext;

public class ExceptionForwarder extends AbstractCoroutine {
    @Override
    public final boolean handleJobException(Throwable e) {
        CoroutineExceptionHandlerKt.handleCoroutineException(this.getContext(), e);
        return true;
    }

    public ExceptionForwarder(CoroutineContext parentContext, boolean active) {
        super(parentContext, true, active);
    }
}
