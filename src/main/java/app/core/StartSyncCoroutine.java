/*
 * A suspend block that, when run in a CoroutineScope, starts two coroutines in that scope and
 * finishes without suspending itself. The first child gets the stored DeferredCollector,
 * LayoutNode and ActionWrapper. The second gets the same DeferredCollector and the
 * ActionDispatcher, so both children share that one collector instance.
 */
package app.core;

import androidx.compose.ui.node.LayoutNode;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class StartSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LayoutNode $agentSyncCoordinator;
    public final ActionWrapper $authManager;
    public final ActionDispatcher $logout;
    public final DeferredCollector $sseClient;
    // The coroutine scope this block was started in.
    public Object L$0;

    /**
     * Arity 2 matches invoke, which takes the scope and the continuation.
     */
    public StartSyncCoroutine(DeferredCollector deferredCollector, LayoutNode layoutNode, ActionWrapper actionWrapper, ActionDispatcher actionDispatcher, Continuation continuation) {
        super(2, continuation);
        this.$sseClient = deferredCollector;
        this.$agentSyncCoordinator = layoutNode;
        this.$authManager = actionWrapper;
        this.$logout = actionDispatcher;
    }

    /**
     * Builds a fresh instance with the same four captured values and stores the scope argument in
     * L$0. invokeSuspend reads L$0 back, so invoke must go through create before calling
     * invokeSuspend.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StartSyncCoroutine startSyncCoroutine = new StartSyncCoroutine(this.$sseClient, this.$agentSyncCoordinator, this.$authManager, this.$logout, continuation);
        startSyncCoroutine.L$0 = obj;
        return startSyncCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StartSyncCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeSupport.throwIfFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        CoroutineLauncher.launch(coroutineScope, null, null, new BringIntoViewRequester(this.$sseClient, this.$agentSyncCoordinator, this.$authManager, null), 3);
        // This coroutine returns the value from launching the second block; the first launch's
        // result is not kept.
        return CoroutineLauncher.launch(coroutineScope, null, null, new ResumableCollectTask(this.$sseClient, this.$logout, null), 3);
    }
}
