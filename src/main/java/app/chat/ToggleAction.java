/*
 * Click handler with two modes. When isClearing is true, it writes textState as null if clearText
 * is set, otherwise as the ClearState's text. When isClearing is false, it sets flagState to false
 * and then runs the ClearState's onClear callback. It always returns Unit.
 */
package app.chat;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleAction implements Function0 {
   public final boolean isClearing;
   public final boolean clearText;
   public final ClearState state;
   public final MutableState textState;
   public final MutableState flagState;

   public ToggleAction(final boolean isClearing, final boolean clearText, final ClearState state, final MutableState textState, final MutableState flagState) {
      this.isClearing = isClearing;
      this.clearText = clearText;
      this.state = state;
      this.textState = textState;
      this.flagState = flagState;
   }

   @Override
   public final Object invoke() {
      ClearState state = this.state;
      if (this.isClearing) {
         String text = this.clearText ? null : state.text;
         this.textState.setValue(text);
      } else {
         // The flag is lowered before onClear runs, so the callback already sees it as false.
         this.flagState.setValue(Boolean.FALSE);
         state.onClear.invoke();
      }

      return Unit.INSTANCE;
   }
}
