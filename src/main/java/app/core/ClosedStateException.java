/*
 * An IllegalStateException that keeps its text in its own field and returns it from getMessage,
 * because the superclass is built without a message.
 */
package app.core;

public final class ClosedStateException extends IllegalStateException {
    public final String message;

    public ClosedStateException(String str) {
        this.message = str;
    }

    @Override // java.lang.Throwable
    public final String getMessage() {
        return this.message;
    }
}
