/*
 * Composition-change operation that links a scope to the composition's invalidation set and queues
 * a task over that set, creating the composition's reader the first time it is needed.
 */
package app.core;

import java.util.Set;

/** Registers the scope held in slot 0 with the composition's pending invalidations and schedules a task for them. */
public final class SessionStateHandler extends ApplierOperation {
    public static final SessionStateHandler INSTANCE = new SessionStateHandler(0, 1, 1);

    public SessionStateHandler(int kind, int cardinality, int observable) {
        super(kind, cardinality, observable);
    }

    @Override
    public void apply(ApplyContext ctx, SlotSink slots, PagingSource pool, Composition tree, ApplyObserver router) {
        // Slot 0 of the context must hold a ScopeState, or the cast fails.
        ScopeState scoped = (ScopeState) ctx.get(0);
        Set invalidations = tree.invalidations;
        // Without an invalidation set, nothing is registered or scheduled.
        if (invalidations == null) return;
        ScopeRecord record = new ScopeRecord(invalidations);
        SnapshotReader reader = tree.reader;
        // The reader is created lazily and stored on the composition, so later calls reuse the
        // same one.
        if (reader == null) {
            long[] emptyLongs = SaverDefaults.EMPTY;
            reader = new SnapshotReader();
            tree.reader = reader;
        }
        reader.register(scoped, record);
        tree.scheduler.schedule(new ScopeTask(record, null));
    }
}
