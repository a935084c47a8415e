/*
 * Exposes System.currentTimeMillis as a shared zero-argument Function0 whose invoke returns the
 * current wall-clock time in milliseconds, boxed as a Long.
 */
package app.core;
import kotlin.jvm.functions.Function0;

public final class CurrentTimeMillisFunction extends NativeCallableRef implements Function0 {
   public static final CurrentTimeMillisFunction INSTANCE = new CurrentTimeMillisFunction(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);

   @Override
   public final Object invoke() {
      return System.currentTimeMillis();
   }

   public CurrentTimeMillisFunction(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }
}
