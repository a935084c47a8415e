/*
 * A ComposableSlot that builds new slots from a context, flags and OverflowStrategy.
 */
package app.core;
import kotlin.coroutines.CoroutineContext;

public interface SlotFactory extends ComposableSlot {
    ComposableSlot create(CoroutineContext context, int flags, OverflowStrategy source);
}
