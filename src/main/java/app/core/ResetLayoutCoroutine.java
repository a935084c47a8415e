/*
 * Suspend lambda that refreshes an EventBus once and completes. create makes a fresh instance
 * bound to the same EventBus for each start. invoke builds one of these and runs it at once with
 * Unit. invokeSuspend has no suspension point, so each run finishes within a single call.
 */
package app.core;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ResetLayoutCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EventBus layoutNode;

    public ResetLayoutCoroutine(EventBus layoutNode, Continuation completion) {
        super(2, completion);
        this.layoutNode = layoutNode;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new ResetLayoutCoroutine(this.layoutNode, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetLayoutCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume value goes through throwIfFailure before refresh is reached.
        ComposeSupport.throwIfFailure(obj);
        this.layoutNode.refresh();
        return Unit.INSTANCE;
    }
}
