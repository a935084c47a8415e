package app.core;

import java.util.Set;

/**
 * Coroutine body that appends infoKey as a system info entry tagged "info". It never suspends, so
 * invoke always completes it and returns Unit.
 */
public final class InfoSaveAction extends SuspendLambda implements Function2 {
    public final ChatViewModel2 infoStore;
    public final String infoKey;

    public InfoSaveAction(ChatViewModel2 chatViewModel2, Continuation2 continuation, String str) {
        super(2, continuation);
        this.infoStore = chatViewModel2;
        this.infoKey = str;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new InfoSaveAction(this.infoStore, continuation, this.infoKey);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        InfoSaveAction infoSaveAction = (InfoSaveAction) create((CoroutineScope) obj, (Continuation2) obj2);
        Unit unit = Unit.a;
        infoSaveAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeSupport.throwOnFailure(obj);
        String str = this.infoKey;
        Set set = ChatViewModel2.ACTIVE_STATUSES;
        this.infoStore.appendSystemInfo(str, "info", null);
        return Unit.a;
    }
}
