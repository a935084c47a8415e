// R8-merged helper class: each member calls the library function it stands for.
package app.core;
import androidx.compose.ui.node.ComposeUiNode;

/** ComposeUiNode.Companion as the Layout emit sequences read it (a class-init touch before the node factory). */
public final class UiNodeHolder {
    private UiNodeHolder() {}
    public static final ComposeUiNode.Companion COMPANION = ComposeUiNode.Companion;
    public static final ComposeUiNode.Companion companion = ComposeUiNode.Companion;
}
