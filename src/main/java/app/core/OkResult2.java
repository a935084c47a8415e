/*
 * Success case of SealedResult carrying a message. Equality and hashing use that message alone,
 * and hashCode throws if it is null.
 */
package app.core;

public final class OkResult2 implements SealedResult {
    public final String message;

    public OkResult2(String message) {
        this.message = message;
    }

    @Override
    public final String toString() {
        return "Ok(message=" + this.message + ")";
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Only another OkResult2 can be equal.
        if (!(obj instanceof OkResult2)) {
            return false;
        }
        OkResult2 okResult2 = (OkResult2) obj;
        return AppUtilsKt2.objectsEqual(this.message, okResult2.message);
    }
}
