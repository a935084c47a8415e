/*
 * Holds one shared ComposableBlock wrapping Function2.DEFAULT.
 */
package app.core;
import kotlin.jvm.functions.Function2;

public abstract class ShapeDefaults {
    public static final ComposableBlock defaults = new ComposableBlock(641200809, Function2.DEFAULT, false);
}
