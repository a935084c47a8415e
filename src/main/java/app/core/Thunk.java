/*
 * Zero-argument callback type that extends Kotlin's Function0 and redeclares invoke() returning
 * Object.
 */
package app.core;
import kotlin.jvm.functions.Function0;

public interface Thunk extends Function0 {
    Object invoke();
}
