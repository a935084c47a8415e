/*
 * Coroutine body that, when run, calls QuestionGate.cancel with the host state's id. invoke builds
 * a fresh copy through create and runs invokeSuspend at once. invokeSuspend never suspends, so
 * invoke can return Unit directly.
 */
package app.core;

import app.core.QuestionGate.ViewModelState;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ClearCacheSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final QuestionGate scope;
    public final ViewModelState hostState;

    public ClearCacheSuspend(QuestionGate scope, ViewModelState hostState, Continuation continuation) {
        super(2, continuation);
        this.scope = scope;
        this.hostState = hostState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each invocation gets its own instance that shares the same scope and hostState
        // references.
        return new ClearCacheSuspend(this.scope, this.hostState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ClearCacheSuspend step = (ClearCacheSuspend) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The value of invokeSuspend is dropped; it is always Unit because the body has no
        // suspension point.
        step.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the resume result is rethrown before anything is cancelled.
        ComposeSupport.throwIfFailure(obj);
        // The id is read from hostState when the body runs, not when the lambda is built.
        QuestionGate.cancel(this.hostState.id);
        return Unit.INSTANCE;
    }
}
