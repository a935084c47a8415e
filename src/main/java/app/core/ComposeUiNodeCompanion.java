// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import androidx.compose.ui.node.ComposeUiNode;

/** ComposeUiNode.Companion under its minified name (the Layout node's companion, read before the node is emitted). */
public final class ComposeUiNodeCompanion {
    private ComposeUiNodeCompanion() {
    }

    public static final ComposeUiNode.Companion k = ComposeUiNode.Companion;
}
