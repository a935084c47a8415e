/*
 * Runs VoicePrefs.init with the captured Context as a coroutine body that finishes in one step.
 * invokeSuspend returns Unit on its only path, so it never returns the COROUTINE_SUSPENDED marker.
 */
package app.core;

import android.content.Context;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ContextWarmupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;

    public ContextWarmupCoroutine(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call builds a new instance bound to the same Context, and the first argument is
        // ignored.
        return new ContextWarmupCoroutine(this.context, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ContextWarmupCoroutine task = (ContextWarmupCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The fresh instance runs its body at once with Unit as the resumed value, and invoke
        // returns Unit rather than what invokeSuspend gave back.
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeSupport.throwOnFailure(result);
        float[] speedSteps = VoicePrefs.speedSteps;
        VoicePrefs.init(this.context);
        return Unit.INSTANCE;
    }
}
