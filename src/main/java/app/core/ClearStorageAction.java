/*
 * A two-argument suspend lambda bound to one MirrorEntry. invoke copies it for the given
 * continuation through create, then runs invokeSuspend. invokeSuspend hands the entry to
 * MirrorManager.measureLatency and returns that call's result as the coroutine's value.
 */
package app.core;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ClearStorageAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MirrorEntry store;

    public ClearStorageAction(MirrorEntry mirrorEntry, Continuation continuation2) {
        super(2, continuation2);
        this.store = mirrorEntry;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation2) {
        // Each start gets a fresh instance bound to the same store, so one run's continuation
        // never shares an object with another run.
        return new ClearStorageAction(this.store, continuation2);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The first argument is cast to CoroutineScope, so a non-null object of any other type
        // throws ClassCastException before the body runs.
        return ((ClearStorageAction) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeSupport.throwIfFailure(result);
        MirrorManager mirrorManager = MirrorManager.INSTANCE;
        // measureLatency takes no continuation, so the body finishes in a single invokeSuspend
        // call and its return value becomes the coroutine result.
        return MirrorManager.measureLatency(this.store);
    }
}
