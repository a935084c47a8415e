package app.core;

import java.util.Set;

/**
 * Coroutine body that records a system info entry saying compaction was cancelled, under the
 * "compact" tag. It never suspends.
 */
public final class CompactionJob extends SuspendLambda implements Function2 {
    public final ChatViewModel2 $store;

    public CompactionJob(ChatViewModel2 store2, Continuation2 continuation) {
        super(2, continuation);
        this.$store = store2;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 completion) {
        return new CompactionJob(this.$store, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CompactionJob completion = (CompactionJob) create((CoroutineScope) obj, (Continuation2) obj2);
        Unit unit = Unit.INSTANCE;
        completion.invokeSuspend(unit);
        // The body runs directly, and Unit is returned whatever invokeSuspend yields.
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeSupport.throwIfFailure(obj);
        Set activeStatuses = ChatViewModel2.ACTIVE_STATUSES;
        this.$store.appendSystemInfo("Compaction cancelled.", "compact", null);
        return Unit.INSTANCE;
    }
}
