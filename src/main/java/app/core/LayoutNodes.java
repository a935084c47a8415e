// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import androidx.compose.ui.node.ComposeUiNode;

/** ComposeUiNode.Companion (the layout node's factory and setters) under the name the callers use. */
public final class LayoutNodes {
    private LayoutNodes() {
    }

    public static final ComposeUiNode.Companion companion = ComposeUiNode.Companion;
}
