package app.core;

import android.content.Context;

/**
 * Coroutine body with two invoke arguments. It initialises VoicePrefs with the captured context
 * and never suspends.
 */
public final class ContextWarmupCoroutine extends tn1 implements Td0 {
    public final Context context;

    public ContextWarmupCoroutine(Context context, oU continuation) {
        this.context = context;
        super(2, continuation);
    }

    @Override
    public final oU create(Object obj, oU continuation) {
        return new ContextWarmupCoroutine(this.context, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call builds a fresh instance bound to the same context and runs it at once.
        ContextWarmupCoroutine task = (ContextWarmupCoroutine) create((iV) scope, (oU) continuation);
        uG1 unit = uG1.a;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeSupport.throwOnFailure(result);
        // Reading this static field loads VoicePrefs before init runs.
        float[] speedSteps = VoicePrefs.speedSteps;
        VoicePrefs.init(this.context);
        return uG1.a;
    }
}
