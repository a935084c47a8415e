/*
 * A suspend block that retries ChatViewModel.loadSession once and absorbs any failure. The call
 * runs inside a try block whose outcome becomes Unit or a failure value. A failure is logged as a
 * warning with its message under the ChatViewModel tag. The block always finishes with Unit, so
 * the launching coroutine never sees the error.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import java.util.Set;

public final class SafeModeRetryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final ChatViewModel this$0;

    @Override
    public final Continuation create(Object value, Continuation completion) {
        SafeModeRetryCoroutine coroutine = new SafeModeRetryCoroutine(this.this$0, completion);
        // Keeps the scope passed at creation so invokeSuspend can read it back from L$0.
        coroutine.L$0 = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SafeModeRetryCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object createFailure;
        CoroutineSingletons resume = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeSupport.throwIfFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        try {
            Set set = ChatViewModel.ACTIVE_STATUSES;
            this.this$0.loadSession();
            createFailure = Unit.INSTANCE;
        } catch (Throwable th) {
            createFailure = ComposeSupport.toFailure(th);
        }
        Throwable exceptionOrNull = ResultWrapper.exceptionOrNull(createFailure);
        if (exceptionOrNull != null) {
            // Only the message is logged; it may be null when the error carries none, and the
            // stack trace is not included.
            ComposerUtils.logWarning("safe-mode-cleared retry loadSession failed: ", exceptionOrNull.getMessage(), "ChatViewModel");
        }
        return Unit.INSTANCE;
    }

    public SafeModeRetryCoroutine(ChatViewModel chatViewModel2, Continuation continuation) {
        super(2, continuation);
        this.this$0 = chatViewModel2;
    }
}
