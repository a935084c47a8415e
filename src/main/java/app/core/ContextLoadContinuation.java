/*
 * Coroutine body that, when invoked with a CoroutineScope receiver, passes the captured Context to
 * ImageDecoder.decoder.decode and returns the result. It contains no suspension point of its own.
 */
package app.core;

import android.content.Context;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ContextLoadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;

    public ContextLoadContinuation(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each invocation gets a fresh instance bound to the new continuation; only the context is
        // carried over.
        return new ContextLoadContinuation(this.context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContextLoadContinuation) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result delivered as the resume value is rethrown here, before decode is
        // reached.
        ResultKt.throwIfFailure(obj);
        return ImageDecoder.decoder.decode(this.context);
    }
}
