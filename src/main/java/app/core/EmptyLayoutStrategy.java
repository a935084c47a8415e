/*
 * Applier operation with no int or object arguments. Its only effect is to clear the given
 * SlotSink, and it ignores the other arguments to execute. One shared INSTANCE is kept.
 */
package app.core;

public final class EmptyLayoutStrategy extends ApplierOperation {
    public static final EmptyLayoutStrategy INSTANCE = new EmptyLayoutStrategy(0, 0, 3);

    @Override
    public final void execute(ApplyContext applyContext, SlotSink slotSink, SlotCursor slotCursor, CompositionHandle composition, ApplyObserver applyObserver) {
        slotSink.clear();
    }

    public EmptyLayoutStrategy(int intCount, int objectCount, int opCode) {
        super(intCount, objectCount, opCode);
    }
}
