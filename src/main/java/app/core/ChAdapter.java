package app.core;

/**
 * Declares no members of its own; it only gives AnimatedScope a concrete type.
 */
public final class ChAdapter implements AnimatedScope {
}
