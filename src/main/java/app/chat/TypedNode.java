/*
 * A layout node with a settable owner field that describes itself with a fixed string.
 */
package app.chat;

import androidx.compose.ui.node.LayoutNode;

public final class TypedNode extends LayoutNode implements Describable {
    public NodeOwner owner;

    @Override
    public final String describe() {
        return "a.Ld1";
    }
}
