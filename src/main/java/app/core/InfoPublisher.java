/*
 * Suspend lambda that appends a system entry of type "info" to the owner's chat. create copies
 * owner and info into a fresh instance for each run. invoke creates that instance and starts it.
 * invokeSuspend does the work in one step and never suspends.
 */
package app.core;

import java.util.Set;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Appends the given text to the chat as an "info" entry.
 */
public final class InfoPublisher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatViewModel owner;
    public final String info;

    public InfoPublisher(ChatViewModel owner, Continuation continuation, String info) {
        super(2, continuation);
        this.owner = owner;
        this.info = info;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InfoPublisher(this.owner, continuation, this.info);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InfoPublisher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, before any entry is
        // appended.
        ComposeSupport.throwIfFailure(obj);
        String info = this.info;
        Set set = ChatViewModel.ACTIVE_STATUSES;
        // Delegates entirely to appendSystemInfo with the kind "info" and a null third argument.
        // Returning Unit then completes the coroutine.
        this.owner.appendSystemInfo(info, "info", null);
        return Unit.INSTANCE;
    }
}
