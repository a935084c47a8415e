// R8-merged helper class: each member calls the library function it stands for.
package app.core;
import androidx.compose.ui.node.ComposeUiNode;

/** ComposeUiNode.Companion under the names the emit sequences read it by (Layout's node factory and setters). */
public final class UiNode {
    private UiNode() {}
    public static final ComposeUiNode.Companion Companion = ComposeUiNode.Companion;
    public static final ComposeUiNode.Companion FACTORY = ComposeUiNode.Companion;
    public static final ComposeUiNode.Companion setters = ComposeUiNode.Companion;
}
