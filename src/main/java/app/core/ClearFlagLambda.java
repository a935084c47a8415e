/*
 * A one-argument suspend lambda that sets the busy flag of the captured TextLayoutResult back to
 * false and returns Unit without suspending; create builds a fresh copy for each invocation.
 */
package app.core;

import androidx.compose.ui.text.TextLayoutResult;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ClearFlagLambda extends SuspendLambda implements UnaryFunction {
    public final TextLayoutResult $state;

    public ClearFlagLambda(TextLayoutResult axisScale, Continuation continuation) {
        super(1, continuation);
        this.$state = axisScale;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new ClearFlagLambda(this.$state, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((ClearFlagLambda) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultSupport.throwOnFailure(obj);
        // This is the only effect, so repeated runs simply leave the flag false.
        this.$state.busy = false;
        return Unit.INSTANCE;
    }
}
