package app.core;

/**
 * Callers cast the Object argument to whatever each implementation expects, failing on a mismatch.
 */
public interface UnaryFunction extends Callback2 {
    Object invoke(Object obj);
}
