/*
 * Coroutine body that starts connector state loading at most once. When run, it checks
 * enabledFlag; if the flag is still false, it sets it to true and launches a StateLoadingCoroutine
 * in the captured scope with the loading flag, the enabled flag and the context. create copies the
 * captured values into a fresh instance for each start, and invoke chains create with
 * invokeSuspend. The body never suspends and always returns Unit.
 */
package app.core;
import androidx.compose.runtime.MutableState;

import android.content.Context;

import java.util.Set;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ConnectorPrefetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CoroutineScope $scope;
    public final MutableState $enabledFlag;
    public final Context $context;
    public final MutableState $loadingFlag;

    public ConnectorPrefetcher(CoroutineScope coroutineScope, MutableState mutableState2, Context context, MutableState mutableState22, Continuation continuation2) {
        super(2, continuation2);
        this.$scope = coroutineScope;
        this.$enabledFlag = mutableState2;
        this.$context = context;
        this.$loadingFlag = mutableState22;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new ConnectorPrefetcher(this.$scope, this.$enabledFlag, this.$context, this.$loadingFlag, continuation2);
    }

    @Override  // Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ConnectorPrefetcher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeSupport.throwIfFailure(obj);
        Set keys = PrefetchState.keys;
        // Start loading only once.
        if (!((Boolean) this.$enabledFlag.getValue()).booleanValue()) {
            // The flag is set before launching, so a later run that sees true does not launch a
            // second loader even while the first is still working.
            this.$enabledFlag.setValue(Boolean.TRUE);
            CoroutineLauncher.launch(this.$scope, null, null, new StateLoadingCoroutine(null, this.$loadingFlag, this.$enabledFlag, this.$context), 3);
        }
        return Unit.INSTANCE;
    }
}
