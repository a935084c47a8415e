/*
 * Raises or lowers one integer by one, picked by kind: kind 0 changes a Composer's depth field,
 * and any other kind changes a CounterHolder's count.
 */
package app.chat;
import androidx.compose.runtime.Composer;

public final class CounterAction {
   public final Object target;
   public final int kind;

   /**
    * target must match kind, or the cast in increment or decrement fails.
    */
   public CounterAction(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   public final void decrement() {
      int kind = this.kind;
      switch(kind) {
      case 0:
         Composer composer = (Composer)this.target;
         --composer.depth;
         break;
      default:
         ((CounterHolder)this.target).count--;
         break;
      }

   }

   public final void increment() {
      int kind = this.kind;
      switch(kind) {
      case 0:
         Composer composer = (Composer)this.target;
         ++composer.depth;
         break;
      default:
         ((CounterHolder)this.target).count++;
      }

   }
}
