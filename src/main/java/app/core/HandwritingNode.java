/*
 * Modifier node that hands pointer input to a PointerInputNode built around a
 * PointerGestureHandler with code 6. It also records the selection state it is given and reports a
 * set of insets converted to pixels. The delegate is registered through setNode in the
 * constructor, and m and t0 forward straight to it.
 */
package app.core;

import androidx.compose.ui.input.pointer.PointerEvent;

import androidx.compose.ui.node.DelegatingNode;

import app.core.IS0;

public final class HandwritingNode extends DelegatingNode implements ProgressListener, PointerInputTarget, TypedCallback {

    public boolean selected;
    public Thunk onHandwriting;

    public final PointerInputNode delegate;

    public HandwritingNode(final Thunk onHandwriting) {
        this.onHandwriting = onHandwriting;
        final PointerGestureHandler boundSuspendingPinputNode = new PointerGestureHandler(6, this);
        final PointerEvent onEach = EmptyState3.emptyBatch;
        final PointerInputNode value = new PointerInputNode(null, null, null, boundSuspendingPinputNode);
        this.setNode(value);
        this.delegate = value;
    }

    @Override
    public final void m(final PointerEvent p0, final IS0 p1, final long p2) {
        this.delegate.m(p0, p1, p2);
    }

    @Override
    public final long p() {
        final EdgeInsets insets = androidx.compose.foundation.text.handwriting.a_2.a_4;
        final PixelDensity density = NodeUtils.getNodeCoordinator(this).density;
        insets.getClass();
        final int empty = PackedBounds.empty;
        // Each side of the inset constant is converted with the node coordinator's density, and
        // AppHelpers5.packFourShorts packs the four pixel values into one long.
        return AppHelpers5.packFourShorts(density.toPx(insets.left), density.toPx(insets.top), density.toPx(insets.right), density.toPx(insets.bottom));
    }

    @Override
    public final void t(final SelectionState state) {
        this.selected = state.isSelected();
    }

    @Override
    public final void t0() {
        this.delegate.t0();
    }
}
