/*
 * Picks one of two composition-left messages: 1 for the coroutine scope, any other value for
 * rememberCoroutineScope.
 */
package app.core;

public final class ScopeLeftException extends ModeBase {
    public ScopeLeftException(int i) {
        super(i == 1 ? "The coroutine scope left the composition" : "rememberCoroutineScope left the composition", 1);
    }
}
