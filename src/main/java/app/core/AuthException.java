package app.core;

/** A voice provider refused the credentials (HTTP 401 or 403). */
public final class AuthException extends Exception {
    public AuthException() {
        super("authentication failed");
    }
}
