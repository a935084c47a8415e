/*
 * Declares an empty abstract base type that holds no state or behavior of its own.
 */
package app.core;

public abstract class AbstractHandle {
}
