package app.core;

/**
 * Adds no members; a type-level marker over Cancellable3.
 */
public interface ComposableListener extends Cancellable3 {
}
