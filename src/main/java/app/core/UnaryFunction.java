/*
 * Single-argument function type whose argument and result are untyped Objects.
 */
package app.core;
import kotlin.jvm.functions.Function1;

public interface UnaryFunction extends Function1 {
    Object invoke(Object obj);
}
