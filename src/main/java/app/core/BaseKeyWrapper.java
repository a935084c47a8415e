package app.core;

public final class BaseKeyWrapper implements Closeable2 {
    public final Closeable2 baseKey;
    public final UnaryFunction transform;

    public BaseKeyWrapper(Closeable2 baseKey, UnaryFunction transform) {
        AppUtilsKt2.checkParameterNotNull(baseKey, "baseKey");
        this.transform = transform;
        // Unwraps one level. Every wrapper is built here, so baseKey is never itself a
        // BaseKeyWrapper.
        if (baseKey instanceof BaseKeyWrapper) {
            baseKey = ((BaseKeyWrapper) baseKey).baseKey;
        }
        this.baseKey = baseKey;
    }
}
