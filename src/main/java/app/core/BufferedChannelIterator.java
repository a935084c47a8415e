/*
 * Iterates a segmented buffered channel for a coroutine. hasNextSuspend claims the next receive
 * cell, suspends while that cell is empty, and caches the received element in state. next hands
 * out the cached element and resets state, so the two calls must alternate with hasNextSuspend
 * first. state holds NO_RECEIVE_RESULT, CLOSED or an element. While the iterator is parked, waiter
 * holds the continuation a sender resumes, and invokeOnCancellation forwards cell cancellation to
 * it.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlinx.coroutines.channels.Channel;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CancellableContinuation;

public final class BufferedChannelIterator implements ChannelWaiter {
    /**
     * Set only while hasNextSuspend is parked on a cell; cleared when it is resumed with an
     * element or on close.
     */
    public CancellableContinuation waiter;
    public final Channel channel;
    /**
     * NO_RECEIVE_RESULT until hasNextSuspend stores an element or CLOSED; next puts it back to
     * NO_RECEIVE_RESULT.
     */
    public Object state;

    public BufferedChannelIterator(Channel channel) {
        this.channel = channel;
        this.state = ChannelConstants.NO_RECEIVE_RESULT;
    }

    @Override
    public final void invokeOnCancellation(Segment2 segment, int i) {
        // With no parked waiter, the call does nothing.
        CancellableContinuation cancellableContinuation2 = this.waiter;
        if (cancellableContinuation2 != null) {
            cancellableContinuation2.invokeOnCancellation(segment, i);
        }
    }

    public final Object hasNextSuspend(ContinuationBase u) {
        try {
            boolean hasNext = false;
            Object current = this.state;
            // A cached element that next has not taken yet skips all receiving and returns true at
            // once.
            if (current == ChannelConstants.NO_RECEIVE_RESULT || current == ChannelConstants.CLOSED) {
                AtomicReferenceFieldUpdater segmentUpdater = Channel.segmentUpdater;
                Channel channel = this.channel;
                BufferSegment segment = (BufferSegment) segmentUpdater.get(channel);
                long index;
                Object cellResult;
                ContinuationState suspend;
                ContinuationState failed;
                BufferSegment cellSegment;
                int cellIndex;
                while (true) {
                    // A closed channel ends iteration: false for a normal close, or the close
                    // cause is thrown.
                    if (channel.isClosedForReceive()) {
                        this.state = ChannelConstants.CLOSED;
                        Throwable closeCause = channel.getCloseCause();
                        if (closeCause != null) {
                            int marker = StackTraceRecovery.marker;
                            throw closeCause;
                        }
                        return hasNext;
                    }
                    // Each attempt claims a fresh cell by bumping the shared receive counter. The
                    // index splits into a segment id and a slot; for example, index 70 with a
                    // segment size of 32 is cell 6 of segment 2.
                    index = Channel.indexUpdater.getAndIncrement(channel);
                    long segmentSize = ChannelConstants.SEGMENT_SIZE;
                    long segmentId = index / segmentSize;
                    cellIndex = (int) (index % segmentSize);
                    if (segment.id != segmentId) {
                        // A null segment means the wanted segment can't be used, so the claimed
                        // index is abandoned and the loop claims another.
                        cellSegment = channel.findSegment(segmentId, segment);
                        if (cellSegment == null) {
                            continue;
                        }
                    } else {
                        cellSegment = segment;
                    }
                    // This first try passes no waiter, so it cannot suspend; a SUSPEND result here
                    // breaks that invariant.
                    cellResult = channel.updateCellReceive(cellSegment, cellIndex, index, null);
                    suspend = ChannelConstants.SUSPEND;
                    if (cellResult == suspend) {
                        throw new IllegalStateException("unreachable");
                    }
                    failed = ChannelConstants.FAILED;
                    // FAILED means this cell yielded nothing; any other result ends the loop.
                    if (cellResult != failed) {
                        break;
                    }
                    // A failed cell whose index is still below the senders counter has its segment
                    // released before the next claim.
                    if (index < channel.getSendersCounter()) {
                        cellSegment.release();
                    }
                    segment = cellSegment;
                }
                // SUSPEND_NO_WAITER means the cell is empty for now. The same cell is tried again
                // with this iterator as waiter, and waiter is set first so a sender can resume it.
                if (cellResult == ChannelConstants.SUSPEND_NO_WAITER) {
                    Channel receiver = this.channel;
                    CancellableContinuation continuation = AppUtilsKt2.acquireCompletion(AppUtils4.interceptedOrSelf(u));
                    handled: {
                        Object result;
                        Throwable error;
                        try {
                            this.waiter = continuation;
                            // Passing this registers the iterator in the cell; SUSPEND then means
                            // it is parked there, and cancellation is wired to that cell.
                            result = receiver.updateCellReceive(cellSegment, cellIndex, index, this);
                            if (result == suspend) {
                                invokeOnCancellation(cellSegment, cellIndex);
                                break handled;
                            }
                        } catch (Throwable th) {
                            error = th;
                            // A failure while registering cancels the continuation before
                            // rethrowing, so it is not left pending.
                            continuation.cancelCompletion();
                            throw error;
                        }
                        SwitchingFunction cancelHandler = null;
                        UndeliveredHandler onUndeliveredElement = receiver.onUndeliveredElement;
                        try {
                            Boolean resumeValue;
                            // The cell failed in the meantime, so claiming goes on as in the first
                            // loop, except that each new cell gets this iterator as waiter.
                            if (result == failed) {
                                if (index < receiver.getSendersCounter()) {
                                    cellSegment.release();
                                }
                                BufferSegment retrySegment = (BufferSegment) Channel.segmentUpdater.get(receiver);
                                BufferSegment nextSegment;
                                Object nextResult;
                                while (true) {
                                    if (receiver.isClosedForReceive()) {
                                        // On close, the parked continuation is taken out of waiter
                                        // and resumed with false or with the close cause, and
                                        // state becomes CLOSED.
                                        CancellableContinuation pending = this.waiter;
                                        AppUtilsKt2.checkNotNullValue(pending);
                                        this.waiter = null;
                                        this.state = ChannelConstants.CLOSED;
                                        Throwable closeCause = channel.getCloseCause();
                                        if (closeCause == null) {
                                            pending.resumeWith(Boolean.FALSE);
                                            break handled;
                                        }
                                        pending.resumeWith(ResultFactory.failure(closeCause));
                                        break handled;
                                    }
                                    long nextIndex = Channel.indexUpdater.getAndIncrement(receiver);
                                    long segmentSize = ChannelConstants.SEGMENT_SIZE;
                                    long segmentId = nextIndex / segmentSize;
                                    int nextCellIndex = (int) (nextIndex % segmentSize);
                                    if (retrySegment.id != segmentId) {
                                        nextSegment = receiver.findSegment(segmentId, retrySegment);
                                        if (nextSegment == null) {
                                            continue;
                                        }
                                    } else {
                                        nextSegment = retrySegment;
                                    }
                                    nextResult = receiver.updateCellReceive(nextSegment, nextCellIndex, nextIndex, this);
                                    if (nextResult == ChannelConstants.SUSPEND) {
                                        invokeOnCancellation(nextSegment, nextCellIndex);
                                        break handled;
                                    }
                                    if (nextResult != ChannelConstants.FAILED) {
                                        break;
                                    }
                                    if (nextIndex < receiver.getSendersCounter()) {
                                        nextSegment.release();
                                    }
                                    retrySegment = nextSegment;
                                }
                                // With a waiter supplied, SUSPEND_NO_WAITER is not an expected
                                // result here.
                                if (nextResult == ChannelConstants.SUSPEND_NO_WAITER) {
                                    throw new IllegalStateException("unexpected");
                                }
                                nextSegment.release();
                                // The element is cached for next, and the continuation is resumed
                                // with true at once. The SwitchingFunction hands the element to
                                // onUndeliveredElement if that resume is cancelled.
                                this.state = nextResult;
                                this.waiter = null;
                                resumeValue = Boolean.TRUE;
                                if (onUndeliveredElement != null) {
                                    cancelHandler = new SwitchingFunction(onUndeliveredElement, 0, nextResult);
                                }
                            } else {
                                cellSegment.release();
                                this.state = result;
                                this.waiter = null;
                                resumeValue = Boolean.TRUE;
                                if (onUndeliveredElement != null) {
                                    cancelHandler = new SwitchingFunction(onUndeliveredElement, 0, result);
                                }
                            }
                            continuation.resume(resumeValue, cancelHandler);
                            break handled;
                        } catch (Throwable th2) {
                            error = th2;
                        }
                        // A failure while resuming cancels the continuation before the error is
                        // rethrown.
                        continuation.cancelCompletion();
                        throw error;
                    }
                    // Returns COROUTINE_SUSPENDED while the iterator is parked, or the value it
                    // was already resumed with.
                    Object outcome = continuation.getResult();
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    return outcome;
                }
                // Immediate success: the segment is released and the element is cached for next.
                cellSegment.release();
                this.state = cellResult;
            }
            hasNext = true;
            return hasNext;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final Object next() {
        try {
            Object obj = this.state;
            ContinuationState continuationState = ChannelConstants.NO_RECEIVE_RESULT;
            // Calling next without a preceding hasNextSuspend is an error.
            if (obj == continuationState) {
                throw new IllegalStateException("`hasNext()` has not been invoked");
            }
            // Resetting before returning means each element is handed out once, and the following
            // next needs a new hasNextSuspend.
            this.state = continuationState;
            if (obj == ChannelConstants.CLOSED) {
                // After a close, next throws the channel's close cause for next instead of
                // returning.
                Throwable closeCauseForNext = this.channel.getCloseCauseForNext();
                int marker = StackTraceRecovery.marker;
                throw closeCauseForNext;
            }
            return obj;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
