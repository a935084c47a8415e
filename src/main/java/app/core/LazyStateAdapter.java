/*
 * Reports enabled state by casting the held handle to Modifier.Node and reading its root's visible
 * flag, so the handle must be a node.
 */
package app.core;

import androidx.compose.ui.Modifier;

public final class LazyStateAdapter implements Toggleable {
    public final NodeHandle state;

    public LazyStateAdapter(NodeHandle state) {
        this.state = state;
    }

    @Override
    public final boolean isEnabled() {
        return ((Modifier.Node) this.state).root.visible;
    }
}
