/*
 * Coroutine body that submits a SyncRequest to the view model's dialog state. create builds a
 * fresh instance per launch with the same state and request, and invoke creates one and runs it
 * with Unit. invokeSuspend finishes in a single step because it has no suspension point.
 */
package app.core;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

public final class SyncStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SessionListViewModel state;
    public final SyncRequest request;

    public SyncStateCoroutine(SessionListViewModel sessionListViewModel, SyncRequest syncRequest, Continuation continuation) {
        super(2, continuation);
        this.state = sessionListViewModel;
        this.request = syncRequest;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SyncStateCoroutine(this.state, this.request, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SyncStateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume value passes through ComposeSupport.throwIfFailure first; if that call
        // throws, the request is not submitted.
        ComposeSupport.throwIfFailure(obj);
        this.state.dialogState.submit(this.request);
        return Unit.INSTANCE;
    }
}
