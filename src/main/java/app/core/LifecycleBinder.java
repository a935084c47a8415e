/*
 * One-shot coroutine block that ties a JobCancellingObserver to its lifecycle. create binds the
 * scope, and invoke runs the body at once without suspending. The body either registers the
 * observer or cancels the scope's job, then finishes with Unit.
 */
package app.core;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class LifecycleBinder extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create; invokeSuspend casts it to CoroutineScope.
     */
    public Object scope;
    public final JobCancellingObserver observer;

    public LifecycleBinder(JobCancellingObserver jobCancellingObserver, Continuation continuation2) {
        super(2, continuation2);
        this.observer = jobCancellingObserver;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // Each created instance shares the same observer and receives its own scope.
        LifecycleBinder lifecycleBinder = new LifecycleBinder(this.observer, continuation2);
        lifecycleBinder.scope = obj;
        return lifecycleBinder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is cast to Continuation and the body runs with Unit. invoke returns
        // Unit whatever happens, since invokeSuspend never returns the suspended marker.
        LifecycleBinder lifecycleBinder = (LifecycleBinder) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lifecycleBinder.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeSupport.throwIfFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        JobCancellingObserver jobCancellingObserver = this.observer;
        ObservedLifecycle lifecycle = jobCancellingObserver.lifecycle;
        // Observe only once the lifecycle has reached at least the initialized state; otherwise cancel the job.
        if (lifecycle.getCurrentState().compareTo(LifecycleStage.INITIALIZED) >= 0) {
            lifecycle.addObserver(jobCancellingObserver);
        } else {
            // Cancels through the scope's coroutine context with a null cause.
            AppHelpers.cancelJob(coroutineScope.getCoroutineContext(), null);
        }
        return Unit.INSTANCE;
    }
}
