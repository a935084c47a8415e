/*
 * Runs one of many small state-reset actions on a single MutableState, chosen by an integer kind
 * fixed when the action is built. Most kinds write a constant value (false, true, null or a fixed
 * string), a few go through helper setters, one moves an index back, and one reads the value
 * instead of writing it.
 */
package app.core;
import androidx.compose.runtime.MutableState;

import java.io.IOException;
import java.net.ServerSocket;

import kotlin.Unit;

/**
 * Each instance is bound to one state and one kind, so invoking it again repeats the same write.
 */
public final class ResetStateAction2 implements Thunk {
   /**
    * Kinds 0 to 28 are handled one by one. Any other value, negative ones included, falls to the
    * default and writes true.
    */
   public final int classId;
   public final MutableState state;

   public ResetStateAction2(MutableState state, int classId) {
      this.classId = classId;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      // Each branch returns Unit after its write, except kind 23, which returns the value it read
      // and writes nothing.
      int classId = this.classId;
      MutableState state = this.state;
      switch (classId) {
         case 0:
            state.setValue(false);
            return Unit.INSTANCE;
         // Kinds 1 and 17 (no file constructs them; they read UiDimens, in no file, and LocalCallbackServer's private
         // socket) wait in ResetStateAction2Other.java.
         case 1:
         case 17:
            throw new IllegalArgumentException("ResetStateAction2 kind " + classId);
         case 2:
            // Step the index back, never below zero.
            if (SkillUiUtils.selectedIndex(state) > 0) {
               state.setValue(SkillUiUtils.selectedIndex(state) - 1);
            }
            return Unit.INSTANCE;
         case 3:
            state.setValue(null);
            return Unit.INSTANCE;
         case 4:
            // Kinds 4 and 14 clear a boolean through a helper setter rather than calling setValue
            // directly.
            Closeables.setBooleanState(state, false);
            return Unit.INSTANCE;
         case 5:
            state.setValue(null);
            return Unit.INSTANCE;
         case 6:
            state.setValue(null);
            return Unit.INSTANCE;
         case 7:
            state.setValue(null);
            return Unit.INSTANCE;
         case 8:
            state.setValue(null);
            return Unit.INSTANCE;
         case 9:
            state.setValue(false);
            return Unit.INSTANCE;
         case 10:
            state.setValue(null);
            return Unit.INSTANCE;
         case 11:
            state.setValue(null);
            return Unit.INSTANCE;
         case 12:
            state.setValue(null);
            return Unit.INSTANCE;
         case 13:
            state.setValue(false);
            return Unit.INSTANCE;
         case 14:
            ListFactory2.setState(state, false);
            return Unit.INSTANCE;
         case 15:
            state.setValue(null);
            return Unit.INSTANCE;
         case 16:
            state.setValue(false);
            return Unit.INSTANCE;
         case 18:
            // Kinds 18, 19 and 20 store the fixed strings "bearer", "none" and "oauth"
            // respectively.
            state.setValue("bearer");
            return Unit.INSTANCE;
         case 19:
            state.setValue("none");
            return Unit.INSTANCE;
         case 20:
            state.setValue("oauth");
            return Unit.INSTANCE;
         case 21:
            state.setValue(false);
            return Unit.INSTANCE;
         case 22:
            state.setValue(true);
            return Unit.INSTANCE;
         case 23:
            // Casts the current value to Boolean and returns it unchanged. If the state holds
            // something other than a Boolean, the cast throws.
            Boolean value = (Boolean)state.getValue();
            value.booleanValue();
            return value;
         case 24:
            state.setValue(null);
            return Unit.INSTANCE;
         case 25:
            state.setValue(false);
            return Unit.INSTANCE;
         case 26:
            state.setValue(null);
            return Unit.INSTANCE;
         case 27:
            state.setValue(true);
            return Unit.INSTANCE;
         case 28:
            state.setValue(null);
            return Unit.INSTANCE;
         default:
            // Reached by any kind not listed above, which includes 29 and every higher number.
            state.setValue(true);
            return Unit.INSTANCE;
      }
   }
}
