package app.core;

/**
 * The Java-side name of a loopback OAuth callback outcome ({@link CallbackResult}); DeniedResult
 * is the denial case.
 */
public interface AccessDecision extends CallbackResult {
}
