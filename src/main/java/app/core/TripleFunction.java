/*
 * Function3 with an untyped three-argument invoke, so any three objects can be passed.
 */
package app.core;
import kotlin.jvm.functions.Function3;

public interface TripleFunction extends Function3 {
    Object invoke(Object p1, Object p2, Object p3);
}
