/*
 * Modifier node that forwards each result to its listener's handler; listener must be set before
 * any result arrives.
 */
package app.core;

import androidx.compose.ui.Modifier;

public final class ListenerNode extends Modifier.Node implements ResultCallback {
    public ListenerHolder2 listener;

    @Override
    public final void onResult(ChatCallbacks changed) {
        listener.handler.invoke(changed);
    }
}
