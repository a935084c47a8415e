/*
 * Holds an I/O error message as a value type. Two instances are equal exactly when their messages
 * are equal, and toString renders the form IOError(message=...).
 */
package app.core;

public final class IoError extends Marker8 {
    public final String message;

    public IoError(String str) {
        this.message = str;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IoError)) {
            return false;
        }
        IoError ioError = (IoError) other;
        if (!AppUtilsKt2.objectsEqual(this.message, ioError.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Dereferences the message, so hashing needs a non-null message, although equals accepts
        // null.
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return StringBuilders.appendAll(new StringBuilder("IOError(message="), this.message, ")");
    }
}
