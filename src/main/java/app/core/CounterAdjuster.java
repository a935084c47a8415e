/*
 * Raises or lowers the nestingDepth counter of the object it was given. Kind 0 treats the owner as
 * a UiComposer and every other kind as a GroupTracker, casting again on each call. A mismatched
 * owner throws ClassCastException only when increment or decrement is called, not at construction.
 * One decrement undoes one increment, and nothing here stops the depth from going below zero.
 */
package app.core;
import androidx.compose.runtime.Composer;

public final class CounterAdjuster {
    public final int kind;
    public final Object owner;

    public CounterAdjuster(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    public final void decrement() {
        switch (this.kind) {
            case 0:
                ((UiComposer) this.owner).nestingDepth--;
                return;
            default:
                ((GroupTracker) this.owner).nestingDepth--;
                return;
        }
    }

    public final void increment() {
        switch (this.kind) {
            case 0:
                ((UiComposer) this.owner).nestingDepth++;
                return;
            default:
                ((GroupTracker) this.owner).nestingDepth++;
                return;
        }
    }
}
