package app.core;

import java.util.List;

/**
 * Every intrinsic measurement throws IllegalStateException carrying the message. Layouts using a
 * subclass must never query intrinsic sizes.
 */
public abstract class FailingMeasurePolicy implements IntrinsicMeasurePolicy {

   public final String message;

   public FailingMeasurePolicy(String message) {
      super();
      this.message = message;
   }

   @Override
   public final int minIntrinsicHeight(IntrinsicScope scope, List measurables, int size) {
      throw new IllegalStateException(this.message.toString());
   }

   @Override
   public final int minIntrinsicWidth(IntrinsicScope scope, List measurables, int size) {
      throw new IllegalStateException(this.message.toString());
   }

   @Override
   public final int maxIntrinsicHeight(IntrinsicScope scope, List measurables, int size) {
      throw new IllegalStateException(this.message.toString());
   }

   @Override
   public final int maxIntrinsicWidth(IntrinsicScope scope, List measurables, int size) {
      throw new IllegalStateException(this.message.toString());
   }
}
