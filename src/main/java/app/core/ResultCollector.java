/*
 * Coroutine body run for each boxed value from a flow, recording it in the RequestHolder. An
 * ordinary value becomes the result. A ResultState ends collection: a ClosedState with a cause
 * rethrows it; otherwise the sink job is cancelled with TaskCancelledException and the result
 * becomes the done marker.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ResultCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create before invokeSuspend reads it; an instance not made through create has a null
     * value here.
     */
    public Object value;
    public final RequestHolder holder;
    public final TaskJob sink;

    public ResultCollector(RequestHolder respondRunner, TaskJob flowCollector, Continuation continuation) {
        super(2, continuation);
        this.holder = respondRunner;
        this.sink = flowCollector;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ResultCollector respondRunner$run$1 = new ResultCollector(holder, sink, completion);
        respondRunner$run$1.value = value;
        return respondRunner$run$1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object value = ((BoxedValue) obj).value;
        Continuation continuation = (Continuation) obj2;
        // Rewrapping in a new BoxedValue keeps value always holding a BoxedValue, as invokeSuspend
        // expects.
        ResultCollector respondRunner$run$1 = (ResultCollector) create(new BoxedValue(value), continuation);
        Unit unit = Unit.INSTANCE;
        respondRunner$run$1.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoreDelegates.throwIfFailure(obj);
            Object result = ((BoxedValue) this.value).value;
            boolean z = result instanceof ResultState;
            RequestHolder requestHolder = this.holder;
            if (!z) {
                requestHolder.result = result;
            }
            if (z) {
                ClosedState closedState;
                if (result instanceof ClosedState) {
                    closedState = (ClosedState) result;
                } else {
                    closedState = null;
                }
                Throwable th = null;
                if (closedState != null) {
                    th = closedState.cause;
                }
                // The cause is thrown before cancellation, so a failed close neither cancels the
                // sink nor writes the done marker.
                if (th != null) {
                    throw th;
                }
                sink.cancel(new TaskCancelledException());
                // The done marker overwrites any earlier result.
                requestHolder.result = ComposeUtils.doneMarker;
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
