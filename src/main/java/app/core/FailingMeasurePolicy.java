/*
 * A base measure policy whose four intrinsic-size queries all throw IllegalStateException carrying
 * the stored message. Subclasses supply only the real measure step, so any parent that asks this
 * layout for a minimum or maximum intrinsic width or height fails instead of getting a size.
 */
package app.core;

import androidx.compose.ui.layout.IntrinsicMeasureScope;

import androidx.compose.ui.layout.MeasurePolicy;

import java.util.List;

public abstract class FailingMeasurePolicy implements MeasurePolicy {

   /**
    * The text of the exception that every intrinsic query throws.
    */
   public final String message;

   public FailingMeasurePolicy(String message) {
      super();
      this.message = message;
   }

   @Override
   public final int minIntrinsicHeight(IntrinsicMeasureScope scope, List measurables, int size) {
      // A null message makes toString throw NullPointerException first.
      throw new IllegalStateException(this.message.toString());
   }

   @Override
   public final int minIntrinsicWidth(IntrinsicMeasureScope scope, List measurables, int size) {
      throw new IllegalStateException(this.message.toString());
   }

   @Override
   public final int maxIntrinsicHeight(IntrinsicMeasureScope scope, List measurables, int size) {
      throw new IllegalStateException(this.message.toString());
   }

   @Override
   public final int maxIntrinsicWidth(IntrinsicMeasureScope scope, List measurables, int size) {
      throw new IllegalStateException(this.message.toString());
   }
}
