package app.core;

/**
 * Request about one chat message; RerunMessage asks to run a message of a session again.
 */
public abstract class MessageBase {
}
