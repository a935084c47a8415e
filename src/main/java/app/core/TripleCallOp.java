/*
 * An applier operation that reads three ints from its context and passes them, in order, to
 * slots.updateRange.
 */
package app.core;

public final class TripleCallOp extends ApplierOperation {
    public static final TripleCallOp DEFAULT = new TripleCallOp(3, 0, 2);

    public TripleCallOp(int first, int second, int third) {
        super(first, second, third);
    }

    @Override // app.core.ApplierOperation
    public final void execute(ApplyContext context, SlotSink slots, SlotEditor rememberManager, RememberTracker slotTable, ApplyObserver location) {
        // Only the context and the slot sink are used; the other three arguments are ignored.
        slots.updateRange(context.getInt(0), context.getInt(1), context.getInt(2));
    }
}
