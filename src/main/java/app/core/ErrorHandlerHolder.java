/*
 * Coroutine context element keyed by the given key, also exposing a shared default
 * SecretProvisioner.
 */
package app.core;
import kotlin.coroutines.CoroutineContext;

public final class ErrorHandlerHolder extends BaseKeyedElement {
    public static final SecretProvisioner DEFAULT_INSTANCE = new SecretProvisioner();

    public ErrorHandlerHolder(CoroutineContext.Key key) {
        super(key);
    }
}
