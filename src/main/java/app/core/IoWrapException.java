/*
 * Unchecked exception that carries an IOException as its cause. The same IOException also starts
 * in both the final cause field and the mutable lastError field.
 */
package app.core;

import java.io.IOException;

public final class IoWrapException extends RuntimeException {
    public final IOException cause;
    public IOException lastError;
    public IoWrapException(IOException cause) {
        super(cause);
        this.cause = cause;
        this.lastError = cause;
    }
}
