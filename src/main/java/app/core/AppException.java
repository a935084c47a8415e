/*
 * Unchecked exception with a message; only the one-argument constructor checks it, and variant is
 * ignored.
 */
package app.core;

public final class AppException extends RuntimeException {
    public AppException(String message) {
        super(message);
        AppUtilsKt2.checkParameterNotNull(message, "message");
    }

    public AppException(String message, int variant) {
        super(message);
    }
}
