/*
 * Applier operation that removes a range from the slot sink, taking both bounds from the apply
 * context's first two int arguments.
 */
package app.core;

public final class DefaultPairPlacer extends ApplierOperation {
    /**
     * Shared instance; its 2 declared ints match the two getInt reads in apply.
     */
    public static final DefaultPairPlacer DEFAULT = new DefaultPairPlacer(2, 0, 2);

    public DefaultPairPlacer(int ints, int objects, int flags) {
        super(ints, objects, flags);
    }

    @Override // app.core.ApplierOperation
    public final void apply(ApplyContext applyContext, SlotSink slotSink, ApplyTarget applyTarget, CompositionHandle composition, ApplyObserver applyObserver) {
        slotSink.removeRange(applyContext.getInt(0), applyContext.getInt(1));
    }
}
