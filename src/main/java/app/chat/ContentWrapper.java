/*
 * Ties a ComposeContent and its NodeOwner to a NodeElement; the parent goes straight to the
 * superclass constructor.
 */
package app.chat;

import app.core.ComposeContent;
import androidx.compose.ui.input.pointer.NodeParent;

public final class ContentWrapper extends NodeElement implements ContentNode {
    public final ComposeContent content;
    public final NodeOwner owner;

    public ContentWrapper(NodeParent parent, NodeOwner owner, ComposeContent content) {
        super(parent);
        this.owner = owner;
        this.content = content;
    }
}
