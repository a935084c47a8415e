/*
 * Coroutine body bound to one delay value. When run with a WrapperHolder, it calls update on the
 * holder's ScrollTracker with the tracker's own current value, the stored delayMs and 1, then
 * completes without suspending. create copies delayMs into a new instance and keeps the given
 * value as scope, which invokeSuspend later casts.
 */
package app.core;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ScrollStateUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long delayMs;
    public Object scope;

    public ScrollStateUpdater(long delayMs, Continuation completion) {
        super(2, completion);
        this.delayMs = delayMs;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ScrollStateUpdater cont = new ScrollStateUpdater(this.delayMs, completion);
        cont.scope = value;
        return cont;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The first argument is cast to WrapperHolder before create, so any other type fails with
        // ClassCastException before any work is done.
        ScrollStateUpdater cont = (ScrollStateUpdater) create((WrapperHolder) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        cont.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeSupport.throwIfFailure(result);
        ScrollTracker lazyListState = ((WrapperHolder) this.scope).source;
        // The tracker's current value is submitted back to it unchanged. Only the delay and the
        // final argument come from this lambda.
        lazyListState.update(lazyListState.currentValue, this.delayMs, 1);
        return Unit.INSTANCE;
    }
}
