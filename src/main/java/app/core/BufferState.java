/*
 * Holds a coroutine context, a mutable count and two parallel arrays, values and slots, both sized
 * by the constructor argument.
 */
package app.core;
import kotlin.coroutines.CoroutineContext;

public final class BufferState {
    public int count;
    public final CoroutineContext context;
    public final Object[] values;
    public final BufferSlot[] slots;

    public BufferState(int size, CoroutineContext context) {
        this.context = context;
        this.values = new Object[size];
        this.slots = new BufferSlot[size];
    }
}
