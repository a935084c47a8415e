/*
 * One-argument function that treats its argument as a Continuation and calls a DaoAccessors getter
 * with the captured receiver and string. It returns whatever that getter returns.
 */
package app.core;
import kotlin.coroutines.Continuation;

public final class RouteInvoker implements UnaryFunction {
   /**
    * 0 selects DaoAccessors.getSecond. Any other value selects getFirst.
    */
   public final int kind;
   public final AppDaoProvider receiver;
   public final String argument;

   public RouteInvoker(AppDaoProvider receiver, String argument, int kind) {
      this.kind = kind;
      this.receiver = receiver;
      this.argument = argument;
   }

   @Override
   public final Object invoke(Object arg) {
      // The argument must be a Continuation, otherwise the cast throws ClassCastException.
      Continuation continuation = (Continuation)arg;
      switch(this.kind) {
      case 0:
         return DaoAccessors.getSecond(this.receiver, this.argument, continuation);
      default:
         return DaoAccessors.getFirst(this.receiver, this.argument, continuation);
      }
   }
}
