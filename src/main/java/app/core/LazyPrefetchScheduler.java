/*
 * Turns a prefetch request for an item index into a PrefetchTask and hands it to the scheduler
 * carried by the pending CustomTabBuilder. With no pending builder, nothing is scheduled and a
 * shared no-op handle is returned.
 */
package app.core;

public final class LazyPrefetchScheduler {
    public CustomTabBuilder pending;
    public int prefetchCount;
    public final PrefetchCache cache = new PrefetchCache(4);
    public int lowestIndex = -1;
    public int highestIndex = -1;
    public final UnaryFunction block;

    public LazyPrefetchScheduler(UnaryFunction unaryFunction) {
        this.block = unaryFunction;
    }

    /**
     * j becomes the task's deadline and z marks the request as urgent. The callback and the shared
     * cache are passed into the task.
     */
    public final Cancellable2 schedulePrefetch(int i, long j, boolean z, UnaryFunction unaryFunction) {
        Cancellable2 handle;
        CustomTabBuilder pendingBuilder = this.pending;
        if (pendingBuilder != null) {
            UpdateListener listener = (UpdateListener) pendingBuilder.scheduler;
            PrefetchTask task = new PrefetchTask(pendingBuilder, i, this.cache, unaryFunction);
            handle = task;
            task.timing = new PrefetchDeadline(j);
            // A PostedPrefetchQueue batches tasks: each one is added with its tag, and the queue
            // posts itself to its view only when it is not yet posted, so several requests made
            // before it runs share one post. Any other listener gets the task directly through
            // onUpdate.
            if (listener instanceof PostedPrefetchQueue) {
                // Urgent requests are tagged 1, regular ones 0; the queue posts itself once.
                if (z) {
                    PostedPrefetchQueue queue = (PostedPrefetchQueue) listener;
                    queue.queue.add(new TaggedValue(1, task));
                    if (!queue.posted) {
                        queue.posted = true;
                        queue.view.post(queue);
                    }
                } else {
                    PostedPrefetchQueue queue2 = (PostedPrefetchQueue) listener;
                    queue2.queue.add(new TaggedValue(0, task));
                    if (!queue2.posted) {
                        queue2.posted = true;
                        queue2.view.post(queue2);
                    }
                }
            } else {
                listener.onUpdate(task);
            }
            // The index is traced only when a task was actually scheduled.
            ColorConverter2.traceValue(i, "compose:lazy:schedule_prefetch:index");
        } else {
            // Callers never receive null, even when no builder is pending.
            handle = NoOpPrefetchHandle.INSTANCE;
        }
        return handle;
    }
}
