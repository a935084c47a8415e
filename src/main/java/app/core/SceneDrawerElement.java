/*
 * An ApplierOperation whose apply moves one RememberedValue from the dispatcher's pending removals
 * to its insertions.
 */
package app.core;

public final class SceneDrawerElement extends ApplierOperation {
    public static final SceneDrawerElement INSTANCE = new SceneDrawerElement(0, 1, 1);

    @Override
    public final void apply(ApplyContext applyContext, SlotSink slots, ChangeTarget rememberManager, RememberDispatcher helper, ApplyObserver abandonedSets) {
        // Takes the value from slot 0 of applyContext. Removing it before adding it means a value
        // already queued for removal ends up queued for insertion instead.
        RememberedValue value = (RememberedValue) applyContext.get(0);
        helper.removals.remove(value);
        helper.insertions.add(value);
    }

    public SceneDrawerElement(int i, int i1, int i2) {
        super(i, i1, i2);
    }
}
