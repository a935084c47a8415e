/*
 * Performs atomic field updates on UpdatableFuture and WaiterNode objects for CoroutineLauncher,
 * using five AtomicReferenceFieldUpdater instances fixed at construction. Each method applies one
 * updater to the object passed in. It does so either as a compare-and-set that reports whether it
 * won or as a lazySet.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicQueueUpdaters extends CoroutineLauncher {
    public final AtomicReferenceFieldUpdater threadUpdater;
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater stateUpdater;
    public final AtomicReferenceFieldUpdater valueUpdater;
    public final AtomicReferenceFieldUpdater dataUpdater;

    public AtomicQueueUpdaters(AtomicReferenceFieldUpdater threadUpdater, AtomicReferenceFieldUpdater nextUpdater, AtomicReferenceFieldUpdater stateUpdater, AtomicReferenceFieldUpdater valueUpdater, AtomicReferenceFieldUpdater dataUpdater) {
        this.threadUpdater = threadUpdater;
        this.nextUpdater = nextUpdater;
        this.stateUpdater = stateUpdater;
        this.valueUpdater = valueUpdater;
        this.dataUpdater = dataUpdater;
    }

    // The compare-and-set loops retry while the field still holds the expected value,
    // since compareAndSet may fail spuriously.
    @Override
    public final boolean casSegmentState(UpdatableFuture expectedValue, ListenerNode update) {
        // The first argument is the object whose field changes. The updater held in valueUpdater
        // swaps that field from update to the shared ListenerNode.TOMBSTONE, and false is returned
        // once the field holds anything other than update.
        ListenerNode tombstone = ListenerNode.TOMBSTONE;
        AtomicReferenceFieldUpdater updater;
        do {
            updater = this.valueUpdater;
            if (updater.compareAndSet(expectedValue, update, tombstone)) {
                return true;
            }
        } while (updater.get(expectedValue) == update);
        return false;
    }

    @Override
    public final boolean casSegmentValue(UpdatableFuture expectedValue, Object obj, Object update) {
        AtomicReferenceFieldUpdater updater;
        do {
            updater = this.dataUpdater;
            // Moves the dataUpdater field of expectedValue from obj to update. If another thread
            // has already stored a different value, the loop ends and false is returned.
            if (updater.compareAndSet(expectedValue, obj, update)) {
                return true;
            }
        } while (updater.get(expectedValue) == obj);
        return false;
    }

    @Override
    public final boolean casSegmentNext(UpdatableFuture expectedValue, WaiterNode update, WaiterNode next) {
        AtomicReferenceFieldUpdater updater;
        do {
            updater = this.stateUpdater;
            // Here the updater stored in stateUpdater moves the field of expectedValue from update
            // to next.
            if (updater.compareAndSet(expectedValue, update, next)) {
                return true;
            }
        } while (updater.get(expectedValue) == update);
        return false;
    }

    @Override
    public final void lazySetNext(WaiterNode node, WaiterNode next) {
        // lazySet only orders this write after earlier ones, so other threads may see the new
        // value later than they would after a volatile set.
        nextUpdater.lazySet(node, next);
    }

    @Override
    public final void lazySetThread(WaiterNode node, Thread thread) {
        threadUpdater.lazySet(node, thread);
    }
}
