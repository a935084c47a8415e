package app.core;

import app.core.Td0;
import app.core.iV;
import app.core.kV;
import app.core.tn1;
import app.core.uG1;

/**
 * Coroutine body that rethrows a failed result or marks task detached. It never returns the
 * suspended marker.
 */
public final class RunTaskCoroutine extends tn1 implements Td0 {
    public final DelegatingDensity task;

    public RunTaskCoroutine(DelegatingDensity task, Continuation2 completion) {
        super(2, completion);
        this.task = task;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        return new RunTaskCoroutine(this.task, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // invoke runs the body at once on a fresh instance and returns unit, ignoring the body's
        // result.
        RunTaskCoroutine runTaskCoroutine = (RunTaskCoroutine) create((iV) scope, (Continuation2) completion);
        uG1 unit = uG1.a;
        runTaskCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kV suspended = kV.COROUTINE_SUSPENDED;
        // A failed result is rethrown before task is touched.
        ComposeSupport.throwIfFailure(result);
        this.task.markDetached();
        return uG1.a;
    }
}
