package app.core;

import android.content.Context;

import java.util.Set;

/**
 * Starts the connector state load at most once for a given enabled flag.
 */
public final class ConnectorPrefetcher extends SuspendLambda implements Function2 {
    public final CoroutineScope $scope;
    public final MutableState2 $enabledFlag;
    public final Context $context;
    public final MutableState2 $loadingFlag;

    public ConnectorPrefetcher(CoroutineScope coroutineScope, MutableState2 mutableState2, Context context, MutableState2 mutableState22, Continuation2 continuation2) {
        super(2, continuation2);
        this.$scope = coroutineScope;
        this.$enabledFlag = mutableState2;
        this.$context = context;
        this.$loadingFlag = mutableState22;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        // Every invocation gets a new instance sharing the same state objects, so the once-only
        // guard lives in $enabledFlag, not in this object.
        return new ConnectorPrefetcher(this.$scope, this.$enabledFlag, this.$context, this.$loadingFlag, continuation2);
    }

    @Override  // Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ConnectorPrefetcher) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeSupport.throwIfFailure(obj);
        Set keys = PrefetchState.keys;
        // Start loading only once.
        if (!((Boolean) this.$enabledFlag.getValue()).booleanValue()) {
            this.$enabledFlag.setValue(Boolean.TRUE);
            CoroutineLauncher.launch(this.$scope, null, null, new StateLoadingCoroutine(null, this.$loadingFlag, this.$enabledFlag, this.$context), 3);
        }
        return Unit.INSTANCE;
    }
}
