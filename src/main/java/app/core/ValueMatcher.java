/*
 * A two-argument predicate that decides whether two values match.
 */
package app.core;

public interface ValueMatcher {

    boolean matches(final Object first, final Object second);
}
