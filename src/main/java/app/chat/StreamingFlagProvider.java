/*
 * Reports whether streaming is under way by treating the held LayoutNodeHolder as a LayoutNode and
 * reading its state's streaming flag; a source that is not a LayoutNode makes isStreaming throw
 * ClassCastException.
 */
package app.chat;

import androidx.compose.ui.node.LayoutNode;

public final class StreamingFlagProvider implements StreamingFlag {
    public final LayoutNodeHolder source;

    public StreamingFlagProvider(LayoutNodeHolder nodeHolder) {
        this.source = nodeHolder;
    }

    @Override
    public final boolean isStreaming() {
        return ((LayoutNode) this.source).state.streaming;
    }
}
