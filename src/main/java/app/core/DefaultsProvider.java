/*
 * Exposes the shared ScopeHolder.INSTANCE as the interface constant defaults.
 */
package app.core;

public interface DefaultsProvider {
    ScopeHolder defaults = ScopeHolder.INSTANCE;
}
