/*
 * Coroutine body that, when run, records the system info message "Compaction cancelled." under the
 * "compact" tag on the captured ChatViewModel. The body never suspends, so invoke builds a fresh
 * copy bound to the given continuation and runs invokeSuspend directly.
 */
package app.core;

import java.util.Set;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class CompactionJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatViewModel $store;

    public CompactionJob(ChatViewModel store2, Continuation continuation) {
        super(2, continuation);
        this.$store = store2;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new CompactionJob(this.$store, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call gets its own copy tied to its continuation. The scope argument is only cast
        // and is not otherwise used.
        CompactionJob completion = (CompactionJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        completion.invokeSuspend(unit);
        // Unit is returned whatever invokeSuspend produced, since the body finishes without
        // suspending.
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeSupport.throwIfFailure(obj);
        Set activeStatuses = ChatViewModel.ACTIVE_STATUSES;
        // The third argument is passed as null.
        this.$store.appendSystemInfo("Compaction cancelled.", "compact", null);
        return Unit.INSTANCE;
    }
}
