/*
 * Brings a rectangle into view by shifting node-local bounds into root coordinates and asking the
 * ViewGroup to show them on screen.
 */
package app.core;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.node.LayoutNode;

import android.view.ViewGroup;
import kotlin.Unit;

public final class BringIntoViewNode extends Modifier.Node implements Disposable {
    public ViewGroup viewGroup;

    @Override
    public final Object bringIntoView(LayoutNode layoutNode, ActionWrapper actionWrapper, ContinuationBase continuationBase) {
        Rect2 shifted;
        // This is the root offset of the node's origin. A null rectangle from actionWrapper skips
        // the request, and Unit is returned at once without suspending.
        long offset = layoutNode.toRootOffset(0L);
        Rect2 bounds = (Rect2) actionWrapper.invoke();
        if (bounds != null) {
            shifted = bounds.shift(offset);
        } else {
            shifted = null;
        }
        if (shifted != null) {
            this.viewGroup.requestRectangleOnScreen(AppUtils2.toAndroidRect(shifted), false);
        }
        return Unit.INSTANCE;
    }
}
