/*
 * An applier operation that stores a FunctionDispatcher2 wrapping the composition in the editor's
 * current slot, then advances; DEFAULT is a shared instance built with 0, 0, 3.
 */
package app.core;

public final class ZeroSomething extends ApplierOperation {
    public static final ZeroSomething DEFAULT;

    static {
        DEFAULT = new ZeroSomething(0, 0, 3);
    }

    @Override
    public final void execute(ApplyContext context, SlotSink slotSink, SlotEditor slotEditor, CompositionHandle composition, ApplyObserver observer) {
        slotEditor.setAt(slotEditor.currentSlot, new FunctionDispatcher2(4, composition));
        slotEditor.advance();
    }

    public ZeroSomething(int i, int i1, int i2) {
        super(i, i1, i2);
    }
}
