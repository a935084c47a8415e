/*
 * Coroutine body that looks up the task_verification_failed string resource through the view
 * model's appContext and appends it with appendSystemInfo, tagged "info". It finishes in a single
 * step and never suspends.
 */
package app.core;

import com.priviren.app.R;

import app.core.Ll0;
import kotlin.jvm.functions.Function2;
import app.core.cJ0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class VerificationFailedAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatViewModel host;

    public VerificationFailedAction(ChatViewModel chatViewModel2, Continuation continuation) {
        super(2, continuation);
        this.host = chatViewModel2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A fresh instance per launch gives each run its own continuation. The receiver argument
        // is not stored.
        return new VerificationFailedAction(this.host, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // invoke creates that fresh instance and runs its body at once, returning Unit whatever
        // the body produced.
        VerificationFailedAction action = (VerificationFailedAction) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in on resume is rethrown here, before the string is read or
        // appended.
        kotlin.ResultKt.throwOnFailure($result);
        ChatViewModel chatViewModel2 = this.host;
        String string = chatViewModel2.appContext.getString(R.string.task_verification_failed);
        Ll0.w(string, "getString(...)");
        chatViewModel2.appendSystemInfo(string, "info", null);
        return Unit.INSTANCE;
    }
}
