/*
 * Lets callers suspend until the next frame. Each call to runExclusive queues a block with its
 * continuation, and the first waiter in a generation runs the action. dispatch(frameTime) later
 * runs every queued block with the frame time and resumes its caller. If the action throws, the
 * failure is recorded, pending waiters are failed, and every later call fails at once. The queue,
 * spare queue and failure are guarded by lock, and the counter packs the waiter count together
 * with a 4-bit generation.
 */
package app.core;
import kotlinx.coroutines.CancellableContinuationImpl;

import app.core.TU;
import app.core.x11;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CancellableContinuation;
import kotlin.coroutines.CoroutineContext;

public final class ExclusiveQueue implements CoroutineScope {
    public final DispatchTask action;
    public Throwable failure;
    /**
     * Guards queue, spareQueue and failure. dispatch holds it while running blocks, so
     * runExclusive blocks in the meantime.
     */
    public final Object lock;
    // low 27 bits count the waiters, the bits above hold the frame generation
    public final AtomicCounter counter = new AtomicCounter(0);
    /**
     * The two lists are swapped on each dispatch, so the drained list is cleared and reused as the
     * next receiving queue without a new allocation.
     */
    public ObjectPool2 queue = new ObjectPool2();
    public ObjectPool2 spareQueue = new ObjectPool2();

    public ExclusiveQueue(DispatchTask task) {
        this.action = task;
        this.lock = new Object();
    }

    @Override
    public final Object runExclusive(UnaryFunction block, Continuation continuation) {
        CancellableContinuationImpl cont = new CancellableContinuationImpl(AppUtils2.interceptedOrSelf(continuation), 1);
        cont.initCancellability();
        PainterHolder painterHolder = new PainterHolder();
        painterHolder.painter = block;
        painterHolder.host = cont;
        // Holds this waiter's generation for the cancellation handler. It stays -1 if the call
        // fails before being enqueued.
        x11 intRef = new x11(0);
        intRef.element = -1;
        Object lock = this.lock;
        enqueue:
        {
            boolean first;
            synchronized (lock) {
                Throwable th = this.failure;
                // Once a failure is stored, the call resumes immediately with it and is never
                // queued.
                if (th != null) {
                    cont.resumeWith(ComposeSupport.createFailure(th));
                    break enqueue;
                }
                int i2;
                int i3;
                // Compare-and-set retry loop that increments the waiter count in the low 27 bits.
                do {
                    i2 = this.counter.get();
                    i3 = i2 + 1;
                } while (!this.counter.compareAndSet(i2, i3));
                // the first waiter starts the action
                first = (i3 & 134217727) == 1;
                // Bits 27 to 30 give the generation, a value from 0 to 15. For example, i3 =
                // 0x08000001 gives count 1, so this is the first waiter, and generation 1.
                intRef.element = (i3 >>> 27) & 15;
                this.queue.add(painterHolder);
            }
            // The handler is registered after the lock is released and receives the holder, this
            // queue and the captured generation.
            cont.invokeOnCancellation(new CancelHandler(painterHolder, this, intRef));
            if (first) {
                try {
                    // The action runs outside the lock, so it can call back into this queue.
                    this.action.invoke();
                } catch (Throwable th2) {
                    synchronized (this.lock) {
                        // Only the first failure is kept. Queued holders with a host are resumed
                        // with it, the queue is emptied, and the counter is reset to count 0 with
                        // the generation advanced.
                        if (this.failure == null) {
                            this.failure = th2;
                            Object[] items = this.queue.items;
                            int size = this.queue.size;
                            for (int i4 = 0; i4 < size; i4++) {
                                CancellableContinuation host = ((PainterHolder) items[i4]).host;
                                if (host != null) {
                                    host.resumeWith(ComposeSupport.createFailure(th2));
                                }
                            }
                            this.queue.clear();
                            int i5;
                            do {
                                i5 = this.counter.get();
                            } while (!this.counter.compareAndSet(i5, (((i5 >>> 27) + 1) & 15) << 27));
                        }
                    }
                }
            }
        }
        // The result is the suspension marker unless the continuation was already resumed above,
        // for example by the failure path.
        Object result = cont.getResult();
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }

    /**
     * Swaps the queues, resets the count and advances the generation, then runs each drained block
     * with frameTime. A block that throws only fails its own waiter. Holders whose painter or host
     * is null are skipped.
     */
    public final void dispatch(long frameTime) {
        synchronized (this.lock) {
            ObjectPool2 current = this.queue;
            this.queue = this.spareQueue;
            this.spareQueue = current;
            int i;
            do {
                i = this.counter.get();
            } while (!this.counter.compareAndSet(i, (((i >>> 27) + 1) & 15) << 27));
            int size = current.size;
            for (int i2 = 0; i2 < size; i2++) {
                PainterHolder painterHolder = (PainterHolder) current.get(i2);
                UnaryFunction painter = painterHolder.painter;
                if (painter != null) {
                    CancellableContinuation host = painterHolder.host;
                    if (host != null) {
                        Object result;
                        try {
                            result = painter.invoke(Long.valueOf(frameTime));
                        } catch (Throwable th) {
                            result = ComposeSupport.createFailure(th);
                        }
                        host.resumeWith(result);
                    }
                }
            }
            // Cleared so the list is empty when the next dispatch swaps it back in as the
            // receiving queue.
            current.clear();
        }
    }

    @Override
    public final Object fold(Object r, Function2 function2) {
        return function2.invoke(r, this);
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        return TU.get(this, key);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        return TU.minusKey(this, key);
    }

    @Override
    public final CoroutineContext.Element plus(CoroutineContext.Element context) {
        return TU.plus(this, context);
    }
}
