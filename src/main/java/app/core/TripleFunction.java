package app.core;

/**
 * Callback that takes three arguments and returns a single result.
 */
public interface TripleFunction extends Callback2 {
    Object invoke(Object p1, Object p2, Object p3);
}
