/*
 * Bundles what one drag needs: its source, the layout state, a ProgressState started at
 * foldProgress, and a holder that can be swapped later through listener.
 */
package app.core;

import androidx.compose.ui.node.LayoutNode;

/** 拖拽状态：拖动源、布局状态、进度与可替换的持有者。 */
public final class DragState {
    public final DragSource source;
    public final LayoutNode.LayoutState layoutState;
    public final ProgressState progress;
    public ContentHolder2 listener;

    public DragState(
            DragSource source,
            LayoutNode.LayoutState layoutState,
            float foldProgress,
            ContentHolder2 cardContainer) {
        this.source = source;
        this.layoutState = layoutState;
        this.progress = new ProgressState(foldProgress);
        this.listener = cardContainer;
    }
}
