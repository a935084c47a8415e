/*
 * Coroutine body that initializes VoicePrefs with a captured Context and completes without
 * suspending.
 */
package app.core;

import android.content.Context;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ContextSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;

    public ContextSuspendLambda(Context context, Continuation continuation2) {
        super(2, continuation2);
        this.context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation2) {
        return new ContextSuspendLambda(context, continuation2);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // A fresh instance is made for the given continuation and its body runs at once; Unit is
        // returned whatever the body produces.
        ContextSuspendLambda lambda = (ContextSuspendLambda) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown before VoicePrefs is touched.
        ResultKt.throwIfFailure(result);
        float[] values = VoicePrefs.speedSteps;
        VoicePrefs.init(context);
        return Unit.INSTANCE;
    }
}
