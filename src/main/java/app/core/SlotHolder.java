package app.core;

public final class SlotHolder extends AbstractCollector implements StateTransform {

   public MotionSpec primary;
   public MotionSpec secondary;
   public MotionSpec tertiary;

   /**
    * Returns itself and ignores the parent data, so the holder is its own result.
    */
   @Override
   public final Object transform(Cancellable3 scope, Object parentData) {
      return this;
   }
}
