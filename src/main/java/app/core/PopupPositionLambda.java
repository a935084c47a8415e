/*
 * No-argument callback that recomputes a popup's position. It asks the popup layout's position
 * provider for a result from the anchor bounds, window size, parent layout direction and content
 * size, then writes that long into the shared LongHolder.
 */
package app.core;

import androidx.compose.ui.unit.IntRect;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class PopupPositionLambda extends Lambda implements Thunk {
    public final PopupLayoutHost popupLayout;
    public final LongHolder target;
    public final IntRect anchorBounds;
    public final long windowSize;
    public final long contentSize;

    public PopupPositionLambda(LongHolder target, PopupLayoutHost popupLayout, IntRect anchorBounds, long windowSize, long contentSize) {
        // Arity 0 matches the no-argument invoke below.
        super(0);
        this.target = target;
        this.popupLayout = popupLayout;
        this.anchorBounds = anchorBounds;
        this.windowSize = windowSize;
        this.contentSize = contentSize;
    }

    @Override // app.core.Thunk
    public final Object invoke() {
        this.target.value = this.popupLayout.getPositionProvider().onFling(this.anchorBounds, this.windowSize, this.popupLayout.getParentLayoutDirection(), this.contentSize);
        return Unit.INSTANCE;
    }
}
