/*
 * Base for connection callbacks: subclasses must handle stream events, while settings changes are
 * null-checked and then ignored unless a subclass overrides onSettings.
 */
package app.core;

public abstract class ConnectionHandler {

    public static final DefaultConnectionHandler DEFAULT_HANDLER = new DefaultConnectionHandler();

    public abstract void onEvent(StreamHandle stream);

    public void onSettings(ConnectionInfo connection, ValueSlots settings) {
        Checks.checkNotNullParameter(connection, "connection");
        Checks.checkNotNullParameter(settings, "settings");
    }
}
