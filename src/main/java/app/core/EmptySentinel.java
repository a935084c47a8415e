package app.core;

/**
 * Shared instance wrapping a fresh marker object.
 */
public final class EmptySentinel extends ActionItemBase {

   /**
    * The payload is a new Object, which equals only itself, so it matches no other payload.
    */
   public static final EmptySentinel INSTANCE = new EmptySentinel(new Object());

   public EmptySentinel(final Object payload) {
      super(payload);
   }
}
