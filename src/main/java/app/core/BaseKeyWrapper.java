/*
 * Wraps a coroutine context key with a transform, and always stores a base key that is not itself
 * a wrapper.
 */
package app.core;
import kotlin.coroutines.CoroutineContext;

public final class BaseKeyWrapper implements CoroutineContext.Key {
    public final CoroutineContext.Key baseKey;
    public final UnaryFunction transform;

    public BaseKeyWrapper(CoroutineContext.Key baseKey, UnaryFunction transform) {
        AppUtilsKt2.checkParameterNotNull(baseKey, "baseKey");
        this.transform = transform;
        // Unwrapping one level is enough, since a wrapper's own baseKey was already unwrapped when
        // that wrapper was built.
        if (baseKey instanceof BaseKeyWrapper) {
            baseKey = ((BaseKeyWrapper) baseKey).baseKey;
        }
        this.baseKey = baseKey;
    }
}
