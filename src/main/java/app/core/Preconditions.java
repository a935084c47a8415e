package app.core;

public abstract class Preconditions {
    /** Throws {@link IllegalArgumentException} with `message`. */
    public static final void fail(String message) {
        // Always throws and never returns normally.
        throw new IllegalArgumentException(message);
    }

    /** R8's call of Intrinsics.checkNotNullParameter (the lambda parameter checks of ActionLambda). */
    public static final void checkParameterNotNull(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
