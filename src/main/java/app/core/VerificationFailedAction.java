package app.core;

import com.priviren.app.R;

import app.core.Ll0;
import app.core.Td0;
import app.core.cJ0;
import app.core.iV;
import app.core.kV;
import app.core.oU;
import app.core.tn1;
import app.core.uG1;

/**
 * Coroutine body of arity two that posts the verification-failed message into the chat as system
 * info.
 */
public final class VerificationFailedAction extends tn1 implements Td0 {
    public final ChatViewModel2 host;

    public VerificationFailedAction(ChatViewModel2 chatViewModel2, oU continuation) {
        super(2, continuation);
        this.host = chatViewModel2;
    }

    @Override
    public final oU create(Object obj, oU continuation) {
        return new VerificationFailedAction(this.host, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // A fresh instance per call keeps the same host. The body runs at once and unit is
        // returned.
        VerificationFailedAction action = (VerificationFailedAction) create((iV) scope, (oU) continuation);
        uG1 unit = uG1.a;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kV coroutineSingletons = kV.COROUTINE_SUSPENDED;
        cJ0.i0($result);
        ChatViewModel2 chatViewModel2 = this.host;
        String string = chatViewModel2.context.getString(R.string.task_verification_failed);
        Ll0.w(string, "getString(...)");
        // The text comes from the task_verification_failed string resource and is appended with
        // kind "info".
        chatViewModel2.appendSystemInfo(string, "info", null);
        return uG1.a;
    }
}
