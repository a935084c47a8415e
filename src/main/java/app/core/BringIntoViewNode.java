package app.core;

import android.view.ViewGroup;

public final class BringIntoViewNode extends NodeBase implements Disposable {
    public ViewGroup viewGroup;

    @Override
    public final Object bringIntoView(LayoutNode layoutNode, ActionWrapper actionWrapper, ContinuationBase continuationBase) {
        Rect2 shifted;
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
