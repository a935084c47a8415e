/*
 * An OrderResult that carries a non-null failure message. Equality, hash and text form all depend
 * on that message alone.
 */
package app.core;

public final class FailedState5 implements OrderResult {

    public final String message;

    public FailedState5(String message) {
        // Rejecting null here lets hashCode call message.hashCode() directly.
        AppUtilsKt2.checkParameterNotNull(message, "message");
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FailedState5)) {
            return false;
        }
        // Two failures with equal message text are equal, even when they are different instances.
        if (!AppUtilsKt2.objectsEqual(this.message, ((FailedState5) obj).message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return StringBuilders.build(new StringBuilder("Failed(message="), this.message, ")");
    }
}
