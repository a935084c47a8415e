/*
 * Combines Tagged4 and Thunk with a get() accessor for the provided value.
 */
package app.core;

public interface ValueProvider2 extends Tagged4, Thunk {
    Object get();
}
