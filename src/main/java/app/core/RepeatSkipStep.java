/*
 * An applier operation that flushes the slot sink as many times as the int in slot 0 of the apply
 * context. A count of zero or less flushes nothing, and the other arguments go unused.
 */
package app.core;

import app.core.Gh1;
import app.core.q21;

public final class RepeatSkipStep extends ApplierOperation {
    public static final RepeatSkipStep skipInstance = new RepeatSkipStep(1, 0, 2);

    public RepeatSkipStep(int i, int i1, int i2) {
        super(i, i1, i2);
    }

    @Override
    public final void apply(final ApplyContext applyContext, final SlotSink slotSink, final Gh1 source, final q21 composition, final ApplyObserver applyObserver) {
        for (int c = applyContext.getInt(0), i = 0; i < c; ++i) {
            slotSink.flush();
        }
    }
}
