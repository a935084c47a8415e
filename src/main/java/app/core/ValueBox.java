/*
 * Immutable holder wrapping a single ValueSlot reference.
 */
package app.core;

public final class ValueBox
{
    public final ValueSlot value;
    
    public ValueBox(final ValueSlot value) {
        this.value = value;
    }
}
