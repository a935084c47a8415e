package app.core;

/**
 * Both modes make the same saveTeamBrief call. Only the final boolean differs: mode 0 passes
 * false, and every other mode passes true.
 */
public final class DialogActionCall implements Thunk {
   public final int mode;
   public final MemoryWriter state;
   public final LaunchScope scope;
   public final MutableState2 inputState;
   public final MutableState2 selectedState;
   public final String label;
   public final String hint;
   public final String key;
   public final MutableState2 errorState;
   public final MutableState2 loadingState;
   public final MutableState2 enabledState;
   public final MutableState2 visibleState;
   public final MutableState2 focusState;
   public final MutableState2 valueState;
   public final MutableState2 sizeState;

   /**
    * The parameter order differs from saveTeamBrief's order: scope comes first there, and state
    * goes after sizeState. Reordering either signature must keep this mapping intact.
    */
   public DialogActionCall(MemoryWriter state, LaunchScope scope, MutableState2 inputState, MutableState2 selectedState, String label, String hint, String key, MutableState2 errorState, MutableState2 loadingState, MutableState2 enabledState, MutableState2 visibleState, MutableState2 focusState, MutableState2 valueState, MutableState2 sizeState, int mode) {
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
      LaunchScope scope;
      MutableState2 inputState;
      MutableState2 selectedState;
      String label;
      String hint;
      String key;
      // Any mode other than 0, including negative values, takes the default branch.
      switch(this.mode) {
      case 0:
         state = this.state;
         scope = this.scope;
         inputState = this.inputState;
         selectedState = this.selectedState;
         label = this.label;
         hint = this.hint;
         key = this.key;
         SettingsWidgets.saveTeamBrief(scope, inputState, selectedState, this.errorState, this.loadingState, this.enabledState, this.visibleState, this.focusState, this.valueState, this.sizeState, state, label, hint, key, false);
         result = UnitResult.INSTANCE;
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
         result = UnitResult.INSTANCE;
         break;
      }

      return result;
   }
}
