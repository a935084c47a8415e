/*
 * Declares one call that takes a ValueCollector and a Continuation3 and returns an Object.
 */
package app.core;

public interface Transformer {
    Object transform(ValueCollector collector, Continuation3 continuation);
}
