package app.core;
import kotlin.jvm.functions.Function3;

/**
 * A three-argument composable body (scope, composer, changed bits), as UnaryFunction is a one-argument one; callers
 * cast the Object arguments to what each implementation expects.
 */
public interface TernaryFunction extends Function3 {
    Object invoke(Object first, Object second, Object third);
}
