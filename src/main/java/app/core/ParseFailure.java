/*
 * Checked exception that pairs a failure message with the ErrorKind naming its category.
 */
package app.core;

import app.core.Ll0;

public final class ParseFailure extends Exception {
    public final ErrorKind errorKind;

    public ParseFailure(ErrorKind errorKind, String message) {
        super(message);
        Ll0.x(message, "message");
        this.errorKind = errorKind;
    }
}
