/*
 * A coroutine body that, when its release flag is set, releases the owning DragHandler and then
 * fires an optional callback. It finishes without suspending and always returns Unit.
 */
package app.core;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ReleaseContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean release;
    public final DragHandler owner;
    public final ConfigMarker2 callback;

    public ReleaseContinuation(Continuation continuation2, DragHandler dragHandler, ConfigMarker2 configMarker, boolean z) {
        super(2, continuation2);
        this.release = z;
        this.owner = dragHandler;
        this.callback = configMarker;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // Each start needs a fresh continuation, so the same owner, callback and flag are copied
        // into a new instance.
        return new ReleaseContinuation(continuation2, this.owner, this.callback, this.release);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReleaseContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in from the previous step instead of running the body.
        ResultKt.throwIfFailure(obj);
        // With release false nothing happens at all; the callback fires only after release has run
        // and only when it is not null.
        if (this.release) {
            DragHandler.release(this.owner);
            ConfigMarker2 configMarker = this.callback;
            if (configMarker != null) {
                ((ConfigMarkerImpl) configMarker).fire();
            }
        }
        return Unit.INSTANCE;
    }
}
