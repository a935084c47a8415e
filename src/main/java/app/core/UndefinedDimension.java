/*
 * Shared singleton DimensionBase whose only behaviour of its own is its fixed toString text.
 */
package app.core;

public final class UndefinedDimension extends DimensionBase {
   public static final UndefinedDimension INSTANCE = new UndefinedDimension();

   @Override
   public final String toString() {
      return "Dimension.Undefined";
   }
}
