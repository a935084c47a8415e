/*
 * The OperationResult that carries an error message. Equality, hash and text form all come from
 * that one string, so two failures with the same message are interchangeable as map keys or set
 * members.
 */
package app.core;

public final class Failure implements OperationResult {
    public final String message;

    public Failure(String str) {
        this.message = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Failure)) {
            return false;
        }
        Failure failure = (Failure) obj;
        if (!RuntimeChecks.objectsEqual(this.message, failure.message)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.message.hashCode();
    }

    public final String toString() {
        return StringBuilders.appendStringAndClose(new StringBuilder("Failure(message="), this.message, ")");
    }
}
