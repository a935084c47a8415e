/*
 * Declares an abstract base with no members, so subclasses share only the type itself.
 */
package app.core;

public abstract class BaseHolder {
}
