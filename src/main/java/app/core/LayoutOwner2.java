/*
 * Contract for a layout participant: it reports laid-out status, its measurer, layout node and
 * parent, and supports invalidation, relayout, child attachment and detachment.
 */
package app.core;

public interface LayoutOwner2 extends ValueSource2 {
    boolean isLaidOut();

    AlignmentTracker getMeasurer();

    void invalidate();

    LayoutModifierNodeWrapper getLayoutNode();

    void requestLayout();

    void attachChild(Canceller child);

    LayoutOwner2 getParent();

    void detach();
}
