/*
 * Unchecked exception whose only constructor sets a fixed message about missing required fields.
 */
package app.core;

public final class MissingRequiredFieldException extends RuntimeException {
    public MissingRequiredFieldException() {
        super("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
    }
}
