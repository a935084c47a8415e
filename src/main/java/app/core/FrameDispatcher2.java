/*
 * Coroutine dispatcher that queues tasks and runs them later, waking through a Handler post and a
 * Choreographer frame callback. dispatchTask and drainQueue share queue and scheduled under lock,
 * and scheduled makes sure at most one drain is pending at a time.
 */
package app.core;

import android.os.Handler;
import android.view.Choreographer;

import java.util.ArrayList;
import kotlin.collections.ArrayDeque;
import kotlin.coroutines.CoroutineContext;

/**
 * 在主线程分发任务：任务入队后经 Handler 与 Choreographer 帧回调排空队列；队列访问由 lock 保护。
 */
public final class FrameDispatcher2 extends TaskDispatcher {
    public static final LazyValue lazyInstance = LazyFactory.create(Initializers.dispatcher);
    public static final IndexedProvider localProvider = new IndexedProvider(4);
    public final Handler handler;
    public final Choreographer choreographer;
    public final Object lock;
    public final ArrayDeque queue;
    public boolean frameRequested;
    public boolean scheduled;
    public ArrayList frameCallbacks;
    public ArrayList pendingCallbacks;
    public final FrameDispatcher handlerCallback;
    public final FrameAwaiter frameCallback;

    public FrameDispatcher2(Choreographer choreographer, Handler handler) {
        this.choreographer = choreographer;
        this.handler = handler;
        this.lock = new Object();
        this.queue = new ArrayDeque();
        this.frameCallbacks = new ArrayList();
        this.pendingCallbacks = new ArrayList();
        this.handlerCallback = new FrameDispatcher(this);
        this.frameCallback = new FrameAwaiter(choreographer, this);
    }

    /**
     * Tasks run outside the lock so they can dispatch more work without blocking; the queue is
     * checked again under the lock before scheduled is cleared, so a task added after the last pop
     * restarts the loop instead of waiting with no drain posted.
     */
    public static final void drainQueue(FrameDispatcher2 main) {
        while (true) {
            Runnable task;
            synchronized (main.lock) {
                task = (Runnable) main.queue.removeFirstOrNull();
            }
            while (task != null) {
                task.run();
                synchronized (main.lock) {
                    task = (Runnable) main.queue.removeFirstOrNull();
                }
            }

            synchronized (main.lock) {
                if (main.queue.isEmpty()) {
                    main.scheduled = false;
                    return;
                }
            }
        }
    }

    @Override
    public final void dispatchTask(CoroutineContext context, Runnable block) {
        synchronized (this.lock) {
            this.queue.addLast(block);
            // Only the first task after a drain posts the callback, later ones just join the
            // queue; the frame callback is posted only while frameRequested is false.
            if (!this.scheduled) {
                this.scheduled = true;
                this.handler.post(this.handlerCallback);
                if (!this.frameRequested) {
                    this.frameRequested = true;
                    this.choreographer.postFrameCallback(this.handlerCallback);
                }
            }
        }
    }
}
