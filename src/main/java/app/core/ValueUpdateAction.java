/*
 * Coroutine body that passes one captured float to MirrorManager.setScale and completes without
 * suspending. create copies the float into a fresh instance bound to the given continuation, and
 * invoke runs that copy with Unit as its input.
 */
package app.core;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ValueUpdateAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final float value;

    public ValueUpdateAction(float f, Continuation continuation) {
        super(2, continuation);
        this.value = f;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ValueUpdateAction(this.value, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call works on a newly created instance, so this object is reusable for later
        // launches.
        return ((ValueUpdateAction) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resumption result is passed to ComposeSupport.throwIfFailure before the scale is
        // set.
        ComposeSupport.throwIfFailure(obj);
        MirrorManager.setScale(this.value);
        return Unit.INSTANCE;
    }
}
