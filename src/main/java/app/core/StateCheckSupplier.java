/*
 * Lazily reads a value from a `Transition`, chosen by a kind code fixed at construction. Kind 0
 * reports true when the value state differs from the source's current value, when the size
 * holder's size is not `Long.MIN_VALUE`, or when the pending flag is set. Every other kind returns
 * `owner.resolve()`.
 */
package app.core;

import androidx.compose.animation.core.Transition;

public final class StateCheckSupplier implements Thunk {
    public final int kind;
    public final Transition owner;

    public StateCheckSupplier(Transition childState, int i) {
        this.kind = i;
        this.owner = childState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Transition childState = this.owner;
                // The checks short-circuit in this order, so the size holder and the pending flag
                // are read only when the two values are equal.
                return Boolean.valueOf(!AppUtilsKt2.objectsEqual(childState.valueState.getValue(), childState.source.currentValue()) || childState.sizeHolder.currentSize() != Long.MIN_VALUE || ((Boolean) childState.pendingFlag.getValue()).booleanValue());
            default:
                return this.owner.resolve();
        }
    }
}
