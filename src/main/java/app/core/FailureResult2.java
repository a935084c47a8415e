/*
 * Represents a failed outcome carrying a message, with equality and hash based on the message
 * alone.
 */
package app.core;

public final class FailureResult2 implements Outcome {

    @org.jetbrains.annotations.NotNull
    public final String message;

    public FailureResult2(@org.jetbrains.annotations.NotNull String message) {
        // The message is passed to checkParameterNotNull before it is stored, and hashCode
        // dereferences it, so the class relies on a non-null message.
        AppUtilsKt2.checkParameterNotNull(message, "message");
        this.message = message;
    }

    @Override // java.lang.Object
    public boolean equals(@org.jetbrains.annotations.Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FailureResult2)) {
            return false;
        }
        FailureResult2 failureResult2 = (FailureResult2) other;
        return AppUtilsKt2.objectsEqual(this.message, failureResult2.message);
    }

    @Override
    public int hashCode() {
        return this.message.hashCode();
    }

    @java.lang.Override
    public java.lang.String toString() {
        // The message and closing text are appended by StringBuilders.appendWithSuffix.
        return StringBuilders.appendWithSuffix(new StringBuilder("Failed(message="), this.message, ")");
    }
}
