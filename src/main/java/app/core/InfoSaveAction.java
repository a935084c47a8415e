/*
 * Runs as a coroutine body that passes a captured string to `ChatViewModel.appendSystemInfo`, with
 * the label "info" and a null third argument. `create` rebuilds the body with the same view model
 * and string. `invoke` creates a fresh instance and runs it once, returning `Unit`. The body never
 * suspends, so the append has happened by the time `invoke` returns.
 */
package app.core;

import java.util.Set;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class InfoSaveAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatViewModel infoStore;
    public final String infoKey;

    public InfoSaveAction(ChatViewModel chatViewModel2, Continuation continuation, String str) {
        super(2, continuation);
        this.infoStore = chatViewModel2;
        this.infoKey = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InfoSaveAction(this.infoStore, continuation, this.infoKey);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        InfoSaveAction infoSaveAction = (InfoSaveAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        infoSaveAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeSupport.throwOnFailure(obj);
        String str = this.infoKey;
        Set set = ChatViewModel.ACTIVE_STATUSES;
        // The captured string is the first argument. The category is fixed to "info" and no third
        // value is given.
        this.infoStore.appendSystemInfo(str, "info", null);
        return Unit.INSTANCE;
    }
}
