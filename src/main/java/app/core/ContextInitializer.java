/*
 * Coroutine body that, once started, calls InfoCollector.initialize with the captured context and
 * finishes without suspending.
 */
package app.core;

import android.content.Context;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Passes the context to {@link InfoCollector}.
 */
public final class ContextInitializer extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;

    public ContextInitializer(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each start gets a fresh instance holding the same context; the scope value is not kept.
        return new ContextInitializer(this.context, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        ((ContextInitializer) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        // The result of invokeSuspend is discarded, so callers always receive Unit.
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A result passed in goes through ResultSupport.throwOnFailure before any work happens.
        ResultSupport.throwOnFailure(obj);
        InfoCollector.initialize(this.context);
        return Unit.INSTANCE;
    }
}
