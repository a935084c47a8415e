package app.core;

import app.core.Td0;
import app.core.iV;
import app.core.kV;
import app.core.oU;
import app.core.tn1;
import app.core.uG1;

import java.util.Set;

/**
 * Retries loadSession once. A failure is logged as a warning and not propagated, so the coroutine
 * always completes normally.
 */
public final class SafeModeRetryCoroutine extends tn1 implements Td0 {
    public Object L$0;
    public final ChatViewModel2 this$0;

    @Override
    public final oU create(Object value, oU completion) {
        SafeModeRetryCoroutine coroutine = new SafeModeRetryCoroutine(this.this$0, completion);
        // The value passed to create is kept as the coroutine scope.
        coroutine.L$0 = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SafeModeRetryCoroutine) create((iV) coroutineScope, (oU) continuation)).invokeSuspend(uG1.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object createFailure;
        kV resume = kV.COROUTINE_SUSPENDED;
        ComposeSupport.throwIfFailure(obj);
        iV coroutineScope = (iV) this.L$0;
        // Any Throwable from loadSession becomes a failure result here.
        try {
            Set set = ChatViewModel2.ACTIVE_STATUSES;
            this.this$0.loadSession();
            createFailure = uG1.a;
        } catch (Throwable th) {
            createFailure = ComposeSupport.toFailure(th);
        }
        Throwable exceptionOrNull = ResultWrapper.exceptionOrNull(createFailure);
        if (exceptionOrNull != null) {
            // Only the exception message is logged, not the stack trace.
            ComposerUtils.logWarning("safe-mode-cleared retry loadSession failed: ", exceptionOrNull.getMessage(), "ChatViewModel");
        }
        return uG1.a;
    }

    public SafeModeRetryCoroutine(ChatViewModel2 chatViewModel2, oU continuation) {
        super(2, continuation);
        this.this$0 = chatViewModel2;
    }
}
