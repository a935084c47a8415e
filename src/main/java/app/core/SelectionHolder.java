/*
 * A modifier node that stores the latest focus state and calls onChange only when a new event's
 * state differs from it.
 */
package app.core;

import androidx.compose.ui.Modifier;

public final class SelectionHolder extends Modifier.Node implements FocusEventListener {
   public FocusStateValue value;
   public UnaryFunction onChange;

   @Override
   public final void onFocusEvent(FocusStateValue state) {
      if (!AppUtilsKt2.objectsEqual(this.value, state)) {
         this.value = state;
         this.onChange.invoke(state);
      }
   }
}
