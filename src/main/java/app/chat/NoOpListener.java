/*
 * A Listener whose onFinish callback does nothing when called.
 */
package app.chat;

import app.core.Listener;
public final class NoOpListener implements Listener {
    @Override
    public final void onFinish() {
    }
}
