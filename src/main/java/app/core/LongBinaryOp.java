/*
 * Callback that folds two long values into a single long result.
 */
package app.core;

public interface LongBinaryOp {
    long combine(long first, long second);
}
