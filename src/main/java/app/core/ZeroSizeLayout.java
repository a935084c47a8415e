/*
 * Applier operation whose measure only calls startAt(0) on the slot cursor; zeroSizeInstance is
 * one shared instance built with 0, 0 and 3.
 */
package app.core;

public final class ZeroSizeLayout extends ApplierOperation {
   public static final ZeroSizeLayout zeroSizeInstance = new ZeroSizeLayout(0, 0, 3);

   @Override
   public final void measure(ApplyContext applier, SlotSink slots, SlotCursor rememberManager, OperationContext errorContext, ApplyObserver instance) {
      rememberManager.startAt(0);
   }

   public ZeroSizeLayout(int first, int second, int third) {
      super(first, second, third);
   }
}
