/*
 * No-argument callback that forwards its fourteen captured values to SettingsWidgets.saveTeamBrief
 * and returns Unit. The mode field only chooses the final boolean argument of that call. Every
 * other argument is passed through unchanged. The instance holds MutableState references rather
 * than values, so saveTeamBrief reads and writes the caller's live state at the moment the
 * callback runs, not when it was built.
 */
package app.core;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class DialogActionCall implements Thunk {
   /**
    * 0 makes invoke pass false as the last argument to saveTeamBrief. Any other value, for example
    * 1 or -1, passes true.
    */
   public final int mode;
   public final MemoryWriter state;
   public final CoroutineScope scope;
   public final MutableState inputState;
   public final MutableState selectedState;
   public final String label;
   public final String hint;
   public final String key;
   public final MutableState errorState;
   public final MutableState loadingState;
   public final MutableState enabledState;
   public final MutableState visibleState;
   public final MutableState focusState;
   public final MutableState valueState;
   public final MutableState sizeState;

   /**
    * The parameter order here differs from the call order in invoke. Here state comes first and
    * mode last. In the call, scope comes first and state is placed after sizeState. Keep both
    * orders in step when adding or moving a parameter.
    */
   public DialogActionCall(MemoryWriter state, CoroutineScope scope, MutableState inputState, MutableState selectedState, String label, String hint, String key, MutableState errorState, MutableState loadingState, MutableState enabledState, MutableState visibleState, MutableState focusState, MutableState valueState, MutableState sizeState, int mode) {
      this.mode = mode;
      this.state = state;
      this.scope = scope;
      this.inputState = inputState;
      this.selectedState = selectedState;
      this.label = label;
      this.hint = hint;
      this.key = key;
      this.errorState = errorState;
      this.loadingState = loadingState;
      this.enabledState = enabledState;
      this.visibleState = visibleState;
      this.focusState = focusState;
      this.valueState = valueState;
      this.sizeState = sizeState;
   }

   @Override
   public final Object invoke() {
      Object result;
      MemoryWriter state;
      CoroutineScope scope;
      MutableState inputState;
      MutableState selectedState;
      String label;
      String hint;
      String key;
      // The two branches copy the same fields and differ only in the trailing boolean, so a change
      // to the argument list must be made in both.
      switch(this.mode) {
      case 0:
         state = this.state;
         scope = this.scope;
         inputState = this.inputState;
         selectedState = this.selectedState;
         label = this.label;
         hint = this.hint;
         key = this.key;
         // Arguments go in this order: scope, input, selected, the seven remaining states, then
         // state, label, hint, key and finally the flag.
         SettingsWidgets.saveTeamBrief(scope, inputState, selectedState, this.errorState, this.loadingState, this.enabledState, this.visibleState, this.focusState, this.valueState, this.sizeState, state, label, hint, key, false);
         // Returns Unit.INSTANCE because the Thunk contract returns an Object, and this call
         // yields nothing of its own.
         result = Unit.INSTANCE;
         break;
      default:
         state = this.state;
         scope = this.scope;
         inputState = this.inputState;
         selectedState = this.selectedState;
         label = this.label;
         hint = this.hint;
         key = this.key;
         SettingsWidgets.saveTeamBrief(scope, inputState, selectedState, this.errorState, this.loadingState, this.enabledState, this.visibleState, this.focusState, this.valueState, this.sizeState, state, label, hint, key, true);
         result = Unit.INSTANCE;
         break;
      }

      return result;
   }
}
