/*
 * Wraps a delegate function, and the kind field picks one of two behaviours. Kind 0 takes a
 * SnapshotIdSet, draws the next id from the shared GraphicsState counter under its lock, and
 * returns a StampedCallback that holds the id, the input and the delegate. Any other kind converts
 * a nanosecond number to milliseconds and passes that to the delegate.
 */
package app.core;
import androidx.compose.runtime.snapshots.SnapshotIdSet;

public final class EventStamper implements UnaryFunction {

    public final int kind;
    public final UnaryFunction delegate;

    public EventStamper(int i, UnaryFunction unaryFunction) {
        this.kind = i;
        this.delegate = unaryFunction;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                SnapshotIdSet drawScope2 = (SnapshotIdSet) obj;
                long j;
                // Hands out a process-wide increasing id
                synchronized (GraphicsState.lock) {
                    j = GraphicsState.nextId;
                    // The read and the increment happen inside one lock, so two threads can never
                    // get the same id.
                    GraphicsState.nextId = 1 + j;
                }
                return new StampedCallback(j, drawScope2, this.delegate);
            default:
                // Integer division truncates. For example, 2,999,999 ns becomes 2 ms. Input that
                // is not a Number throws ClassCastException.
                long longValue = ((Number) obj).longValue();
                // Nanoseconds to milliseconds
                Long ms = Long.valueOf(longValue / 1000000);
                Object obj2 = this.delegate.invoke(ms);
                return obj2;
        }
    }
}
