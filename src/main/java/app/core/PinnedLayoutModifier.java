/*
 * Applier step that takes the Thunk stored in object slot 0 of the apply context and appends it to
 * the side-effect host's effects list. It leaves the slot sink, slot store and observer untouched.
 * DEFAULT is a shared instance built with the arguments 0, 1 and 1 passed to ApplierOperation.
 */
package app.core;

public final class PinnedLayoutModifier extends ApplierOperation {
    public static final PinnedLayoutModifier DEFAULT = new PinnedLayoutModifier(0, 1, 1);

    @Override
    public final void execute(ApplyContext applyContext, SlotSink slotSink, SlotStore slotStore, SideEffectHost sideEffectHost, ApplyObserver applyObserver) {
        // Slot 0 must hold a Thunk, or the cast throws ClassCastException. The thunk is queued,
        // not run, here.
        Thunk thunk = (Thunk) applyContext.getObject(0);
        sideEffectHost.effects.add(thunk);
    }

    public PinnedLayoutModifier(int i, int i1, int i2) {
        super(i, i1, i2);
    }
}
