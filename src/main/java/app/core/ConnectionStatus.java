/*
 * Toggle that is enabled only while the session's current state reports a connection; the listener
 * is held in a public mutable field.
 */
package app.core;

public final class ConnectionStatus implements Toggleable {
    public ConnectionListener listener;
    public final DrawState session;

    public ConnectionStatus(ConnectionListener listener, DrawState session) {
        this.listener = listener;
        this.session = session;
    }

    @Override public boolean isEnabled() {
        return session.getState().isConnected();
    }
}
