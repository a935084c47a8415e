package app.chat;

public final class ToggleAction implements Action0 {
   public final boolean isClearing;
   public final boolean clearText;
   public final ClearState state;
   public final StateHolder textState;
   public final StateHolder flagState;

   public ToggleAction(final boolean isClearing, final boolean clearText, final ClearState state, final StateHolder textState, final StateHolder flagState) {
      this.isClearing = isClearing;
      this.clearText = clearText;
      this.state = state;
      this.textState = textState;
      this.flagState = flagState;
   }

   @Override
   public final Object invoke() {
      ClearState state = this.state;
      // When clearing, the text becomes null if clearText is set, otherwise state.text. Otherwise
      // the flag is reset before onClear runs.
      if (this.isClearing) {
         String text = this.clearText ? null : state.text;
         this.textState.setValue(text);
      } else {
         this.flagState.setValue(Boolean.FALSE);
         state.onClear.invoke();
      }

      return UnitValue.INSTANCE;
   }
}
