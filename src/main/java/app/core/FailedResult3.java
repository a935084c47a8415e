/*
 * Failure case of ResultBase holding an ErrorKind and a detail text, both rejected when null;
 * equality, hash and the Failed(...) text use both fields.
 */
package app.core;

public final class FailedResult3 implements ResultBase {
    public final String detail;
    public final ErrorKind failure;

    public FailedResult3(ErrorKind failure, String detail) {
        AppUtilsKt2.checkParameterNotNull(failure, "failure");
        AppUtilsKt2.checkParameterNotNull(detail, "detail");
        this.failure = failure;
        this.detail = detail;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FailedResult3)) {
            return false;
        }
        FailedResult3 result = (FailedResult3) other;
        // failure is compared by identity, detail through objectsEqual.
        if (this.failure != result.failure) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.detail, result.detail)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hash is failure hash times 31 plus detail hash; e.g. if failure hashes to 2 and detail
        // is "a" (hash 97), the result is 159.
        return this.detail.hashCode() + (this.failure.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Failed(failure=" + this.failure + ", detail=" + this.detail + ")";
    }
}
