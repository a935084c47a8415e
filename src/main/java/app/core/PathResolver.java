/*
 * Contract for resolving a data string against a context into an untyped result.
 */
package app.core;

public interface PathResolver {
    Object resolve(String data, ResolveContext requirements);
}
