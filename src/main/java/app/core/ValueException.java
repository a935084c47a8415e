package app.core;

/**
 * Thrown when a value written to a settings key is refused; message says why and code tells the
 * kind of refusal (0 an invalid value, 3 a value of the wrong type, where message names the type
 * expected).
 */
public final class ValueException extends IllegalArgumentException {
    public final int code;

    public ValueException(String message, int code) {
        super(message);
        this.code = code;
    }

    public ValueException(String message) {
        this(message, 0);
    }
}
