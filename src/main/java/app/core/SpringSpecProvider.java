package app.core;

public final class SpringSpecProvider implements MotionSpec {
   public final AnimationSpec2 springSpec;

   /**
    * Only the threshold comes from the caller; 0.8 and 380 are the same for every instance.
    */
   public SpringSpecProvider(BoundsRect threshold) {
      this.springSpec = new AnimationSpec2(0.8F, 380.0F, threshold);
   }

   @Override
   public final Layout2 vectorize(DensityScope density) {
      return new ClockLinker(this.springSpec.vectorize(density));
   }
}
