/*
 * Wraps a value that is either a plain success value or a kotlin Result.Failure; equality, hashing
 * and text all follow that value. The two static helpers inspect a raw value, not a ResultWrapper,
 * so isFailure(new ResultWrapper(x)) is false for any x.
 */
package app.core;

import java.io.Serializable;
// Failure here is kotlin's Result.Failure (the raw failure a Result holds), not app.core.Failure.
import kotlin.Result.Failure;

public final class ResultWrapper implements Serializable {
    public final Object value;

    public ResultWrapper(final Object t) {
        this.value = t;
    }

    public static final Throwable exceptionOrNull(Object result) {
        return result instanceof Failure ? ((Failure) result).exception : null;
    }

    public static final boolean isFailure(Object result) {
        return result instanceof Failure;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof ResultWrapper)) {
            return false;
        }
        ResultWrapper that = (ResultWrapper) other;
        Object obj = that.value;
        return AppUtilsKt2.objectsEqual(this.value, obj);
    }

    @Override
    public final int hashCode() {
        final Object value = this.value;
        // A null value hashes to 0.
        return value == null ? 0 : value.hashCode();
    }

    @Override
    public final String toString() {
        Object value = this.value;
        if (value instanceof Failure) {
            return ((Failure) value).toString();
        }
        // A success value of 5 prints as Success(5), and a null value as Success(null).
        return "Success(" + value + ")";
    }
}
