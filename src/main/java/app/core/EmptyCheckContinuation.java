/*
 * Suspend lambda that dismisses its AlertBuilder when the list held in the captured MutableState
 * is empty. For each invocation, create copies the receiver and the state into a fresh instance,
 * and invoke runs that copy at once with Unit. The body never waits on anything.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;
import app.core.cJ0;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import java.util.List;

public final class EmptyCheckContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AlertBuilder this$0;
    public final MutableState $items;

    public EmptyCheckContinuation(AlertBuilder receiver, MutableState items, Continuation completion) {
        super(2, completion);
        this.this$0 = receiver;
        this.$items = items;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new EmptyCheckContinuation(this.this$0, this.$items, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The first argument reaches create but is not stored, so it has no effect.
        return ((EmptyCheckContinuation) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, before the state is read.
        kotlin.ResultKt.throwOnFailure(result);
        // The state value is cast to List, so it must hold one. A non-empty list leaves the
        // builder untouched.
        if (((List) $items.getValue()).isEmpty()) {
            this$0.dismiss();
        }
        return Unit.INSTANCE;
    }
}
