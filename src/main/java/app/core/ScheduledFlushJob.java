package app.core;

import java.io.IOException;

/**
 * This background job trims the disk cache and rebuilds its journal once it holds too many
 * redundant operations.
 */
public final class ScheduledFlushJob extends SuspendLambdaBase implements BinaryFunction {
    public final DiskCache cache;

    public ScheduledFlushJob(DiskCache cache, ResumeHandle completion) {
        this.cache = cache;
        super(2, completion);
    }

    @Override
    public final ResumeHandle create(Object value, ResumeHandle completion) {
        return new ScheduledFlushJob(this.cache, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ScheduledFlushJob) create((TaskScope) p1, (ResumeHandle) p2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        ComposeSupport.throwOnFailure($result);
        DiskCache cache = this.cache;
        // The cache lock is held for the whole job, so trimming and rebuilding never interleave
        // with other cache work.
        synchronized (cache) {
            // The job does nothing if the cache was never initialized or is already closed.
            if (!cache.initialized || cache.closed) {
                return UnitValue.INSTANCE;
            }
            try {
                cache.trimToSize();
            } catch (IOException e) {
                // A failed trim is only recorded, and the journal rebuild is still attempted.
                cache.trimFailed = true;
            }
            try {
                // The rebuild happens only at 2000 or more redundant operations.
                if (cache.redundantOps >= 2000) {
                    cache.rebuildJournal();
                }
            } catch (IOException e2) {
                cache.rebuildFailed = true;
                // After a failed rebuild, further journal writes go to a sink that discards them.
                cache.journal = AppUiHelpers.wrapFlow(new DiscardSink());
            }
        }
        return UnitValue.INSTANCE;
    }
}
