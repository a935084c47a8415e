/*
 * A two-argument suspend lambda whose body marks a DelegatingDensity task as detached. invoke
 * builds a fresh copy bound to the given continuation and runs its body at once. The body has no
 * suspension point, so it finishes within that call, and invoke always returns Unit.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class RunTaskCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DelegatingDensity task;

    public RunTaskCoroutine(DelegatingDensity task, Continuation completion) {
        super(2, completion);
        this.task = task;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Ignores the value argument and carries over only the task reference.
        return new RunTaskCoroutine(this.task, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        RunTaskCoroutine runTaskCoroutine = (RunTaskCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        runTaskCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The result check runs first; if it throws, markDetached is skipped.
        ComposeSupport.throwIfFailure(result);
        this.task.markDetached();
        return Unit.INSTANCE;
    }
}
