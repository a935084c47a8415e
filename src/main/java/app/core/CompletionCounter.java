/*
 * Pairs an array of DataSource with a volatile count set to its length and changed atomically
 * through UPDATER.
 */
package app.core;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class CompletionCounter {
    /**
     * The field name string must match the volatile field exactly; renaming either makes
     * newUpdater fail when the class is initialized.
     */
    public final static AtomicIntegerFieldUpdater UPDATER = AtomicIntegerFieldUpdater.newUpdater(CompletionCounter.class, "notCompletedCount$volatile");
    public final DataSource[] deferreds;
    private volatile int notCompletedCount$volatile;

    public CompletionCounter(DataSource[] deferred) {
        deferreds = deferred;
        notCompletedCount$volatile = deferred.length;
    }
}
