/*
 * Suspend lambda that, given a CoroutineScope, launches two child coroutines in it and finishes
 * without waiting for either. One is built from the repository and the session reference, the
 * other from the repository and the launch options. Both start with StartMode.UNDISPATCHED, and
 * the first launch always comes before the second.
 */
package app.core;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ParallelLaunchContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final ComposableListener repository;
    public final TransferListener sessionRef;
    public final LaunchOptions options;

    public ParallelLaunchContinuation(ComposableListener composableListener, TransferListener sessionRef, LaunchOptions options, Continuation continuation2) {
        super(2, continuation2);
        this.repository = composableListener;
        this.sessionRef = sessionRef;
        this.options = options;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // Each invocation gets a fresh instance carrying the same captured arguments, with the
        // receiver scope stored for invokeSuspend.
        ParallelLaunchContinuation $this$aiCreate$iv = new ParallelLaunchContinuation(this.repository, this.sessionRef, this.options, continuation2);
        $this$aiCreate$iv.scope = obj;
        return $this$aiCreate$iv;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ParallelLaunchContinuation continuation = (ParallelLaunchContinuation) create(p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so running it directly and returning Unit is enough.
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failure result, before any launch happens.
        ResultKt.throwOnFailure($result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        CoroutineLauncher.launch(coroutineScope, null, StartMode.UNDISPATCHED, new LaunchRepositoryCoroutine(this.repository, this.sessionRef, null), 1);
        CoroutineLauncher.launch(coroutineScope, null, StartMode.UNDISPATCHED, new RunWithCallbackCoroutine(this.repository, this.options, null), 1);
        return Unit.INSTANCE;
    }
}
