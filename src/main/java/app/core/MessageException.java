/*
 * Checked exception whose message is kept in its own field and returned by getMessage exactly as
 * given.
 */
package app.core;

public final class MessageException extends Exception {

    public final String message;

    public MessageException(String message) {
        super(message);
        this.message = message;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}
