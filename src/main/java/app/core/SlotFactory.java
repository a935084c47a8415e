/*
 * A ComposableSlot that builds new slots from a context, flags and OverflowStrategy.
 */
package app.core;

public interface SlotFactory extends ComposableSlot {
    ComposableSlot create(ContextElement context, int flags, OverflowStrategy source);
}
