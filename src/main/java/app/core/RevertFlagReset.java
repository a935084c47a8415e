/*
 * Coroutine body that sets a Boolean MutableState to false when ChatScreenKt.readEnabled reports
 * that state as enabled and a separate State flag is also true. It only ever writes false and
 * never suspends, so the check and the write happen together when the body runs.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;
import app.core.cJ0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import androidx.compose.runtime.State;

public final class RevertFlagReset extends SuspendLambda implements Function2<Object, Object, Object> {
    public final State flag;
    public final MutableState state;

    public RevertFlagReset(State flag, MutableState state, Continuation completion) {
        super(2, completion);
        this.flag = flag;
        this.state = state;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure($result);
        MutableState state = this.state;
        // Both conditions must hold, and flag must hold a non-null Boolean because the cast and
        // unboxing fail on anything else. Example: readEnabled true with flag false leaves the
        // state unchanged.
        if (ChatScreenKt.readEnabled(state) && ((Boolean) flag.getValue()).booleanValue()) {
            state.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p0, Object obj) {
        // A new instance from create runs the body at once, so both states are read at invocation
        // time rather than at construction.
        RevertFlagReset task = (RevertFlagReset) create((CoroutineScope) p0, (Continuation) obj);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RevertFlagReset(flag, state, completion);
    }
}
