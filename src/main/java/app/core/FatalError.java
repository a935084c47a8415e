/*
 * Value holder for a fatal error message, with equality, hashing and text form based only on
 * description.
 */
package app.core;

public final class FatalError {
    public final String description;

    public FatalError(final String description) {
        super();
        this.description = description;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FatalError)) {
            return false;
        }
        final FatalError fatalError = (FatalError) other;
        // Two instances are equal exactly when their descriptions match.
        return AppUtilsKt2.objectsEqual(this.description, fatalError.description);
    }

    @Override
    public final int hashCode() {
        return this.description.hashCode();
    }

    @Override
    public final String toString() {
        // The text form is "Fatal(description=", then the description, then ")", for example
        // Fatal(description=disk full).
        final StringBuilder sb = new StringBuilder("Fatal(description=");
        final String description = this.description;
        return StringBuilders.buildToString(sb, description, ")");
    }
}
