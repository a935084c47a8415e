/*
 * Packs one deferred action into a Thunk, chosen by the type code each constructor sets. Type 3
 * writes index into one MutableState and clears another, type 4 tests a Regex match at index, and
 * any other type toggles index in a set and passes the result to a callback. invoke copies the
 * fields into locals and switches on type, returning Unit except for the match test.
 */
package app.core;
import androidx.compose.runtime.MutableState;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.Regex;

/**
 * The type field selects which branch invoke runs, and first and second are cast to match it.
 * Types 0 to 2, with their constructors, wait in DeferredTaskOther.java.
 */
public final class DeferredTask implements Thunk {
   public final Object second;
   public final Object first;
   public final int type;
   public final int index;

   public DeferredTask(Regex second, CharSequence first, int index) {
      super();
      this.type = 4;
      this.second = second;
      this.first = first;
      this.index = index;
   }

   public DeferredTask(Set first, UnaryFunction second, int index) {
      super();
      this.type = 5;
      this.first = first;
      this.second = second;
      this.index = index;
   }

   /**
    * The first MutableState receives the index and the second is reset to an empty string.
    */
   public DeferredTask(int index, MutableState first, MutableState second) {
      super();
      this.type = 3;
      this.index = index;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke() {
      Object result;
      Unit unit = Unit.INSTANCE;
      Object second = this.second;
      int index = this.index;
      Object first = this.first;
      switch (this.type) {
          case 3:
             ((MutableState) first).setValue(index);
             ((MutableState) second).setValue("");
             result = unit;
             break;
          case 4:
             // Returns the Boolean from matchesAt; with index 2 it tests whether the pattern
             // matches starting at offset 2 of the text.
             result = ((Regex) second).matchesAt((CharSequence) first, index);
             break;
          // Every type other than 3 or 4 lands here, so first must be a Set and second a
          // UnaryFunction.
          default:
             // toggle the index in a copy of the set
             Set set = CollectionUtils.toMutableSet((Set) first);
             // A present index is removed and an absent one added, so invoking twice on the same
             // set gives the original contents.
             if (set.contains(index)) {
                set.remove(index);
             } else {
                set.add(index);
             }
             ((UnaryFunction) second).invoke(set);
             result = unit;
      }

      return result;
   }
}
