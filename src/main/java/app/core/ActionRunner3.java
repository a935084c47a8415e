/*
 * Runs one callback of a CallbackPair, then resets the clipboard selection, and returns Unit.
 * Variant 0 selects first and any other variant selects second.
 */
package app.core;
import kotlin.Unit;

public final class ActionRunner3 implements Thunk {
   public final CallbackPair callbacks;
   public final ClipboardController clipboard;
   public final int variant;

   public ActionRunner3(CallbackPair callbacks, ClipboardController clipboard, int variant) {
      this.variant = variant;
      this.callbacks = callbacks;
      this.clipboard = clipboard;
   }

   @Override
   public final Object invoke() {
      switch(this.variant) {
         case 0:
            // resetSelection runs only after the callback returns, so if the callback throws, the
            // reset is skipped.
            this.callbacks.first.invoke();
            this.clipboard.resetSelection();
            return Unit.INSTANCE;
         default:
            this.callbacks.second.invoke();
            this.clipboard.resetSelection();
            return Unit.INSTANCE;
      }
   }
}
