package app.core;

import java.nio.charset.StandardCharsets;

/**
 * A speech or voice provider answered with an error: message is the provider's error text (or the
 * body it sent), code the HTTP status, or 1 for a reply the app could not use.
 */
public final class ApiException extends Exception {
    public final int code;

    public ApiException(String message, int code) {
        super(message);
        this.code = code;
    }

    /** An error body as the provider sent it, read as UTF-8 text; null when there was none. */
    public ApiException(byte[] body, int code) {
        this(body == null ? "HTTP " + code : new String(body, StandardCharsets.UTF_8), code);
    }
}
