package app.core;

public abstract class LayoutDefaults4 {
   public static final ProducerFactory defaultShape = new ProducerFactory(new ObjectPool(0));
   /**
    * smallInsets is exactly half of largeInsets on every side.
    */
   public static final Brush largeInsets = new Brush(0.16F, 0.24F, 0.08F, 0.24F);
   public static final Brush smallInsets = new Brush(0.08F, 0.12F, 0.04F, 0.12F);
}
