/*
 * Coroutine body that does housekeeping on a DiskCache while holding the cache's own lock. It
 * returns at once when the cache is not initialized or is already closed. Otherwise it trims the
 * cache, then rebuilds the journal once redundantOps reaches 2000, recording each IOException in a
 * flag instead of throwing it.
 */
package app.core;

import java.io.IOException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ScheduledFlushJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DiskCache cache;

    public ScheduledFlushJob(DiskCache cache, Continuation completion) {
        super(2, completion);
        this.cache = cache;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ScheduledFlushJob(this.cache, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each call builds a fresh instance bound to the given continuation and runs it
        // immediately with Unit.
        return ((ScheduledFlushJob) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        ComposeSupport.throwOnFailure($result);
        DiskCache cache = this.cache;
        synchronized (cache) {
            if (!cache.initialized || cache.closed) {
                return Unit.INSTANCE;
            }
            try {
                cache.trimToSize();
            } catch (IOException e) {
                cache.trimFailed = true;
            }
            // A failed trim only sets trimFailed; the rebuild check still runs afterward.
            try {
                if (cache.redundantOps >= 2000) {
                    cache.rebuildJournal();
                }
            } catch (IOException e2) {
                cache.rebuildFailed = true;
                // After a failed rebuild, the journal is replaced by one wrapping a new
                // DiscardSink.
                cache.journal = AppUiHelpers.wrapFlow(new DiscardSink());
            }
        }
        return Unit.INSTANCE;
    }
}
