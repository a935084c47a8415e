package app.core;
import androidx.compose.runtime.MutableState;

import java.util.Set;

import kotlinx.serialization.internal.EnumDescriptor;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.Regex;

/**
 * The type field selects which branch invoke runs, and first and second are cast to match it.
 */
public final class DeferredTask implements Thunk {
   public final Object second;
   public final Object first;
   public final int type;
   public final int index;

   public DeferredTask(int index, String second, EnumDescriptor first) {
      super();
      this.type = 1;
      this.index = index;
      this.second = second;
      this.first = first;
   }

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
    * This is the only constructor that takes the type, so it alone can build tasks of type 0 or 2.
    */
   public DeferredTask(BaseFunction second, int index, Object first, int type) {
       super();
       this.type = type;
       this.second = second;
       this.index = index;
       this.first = first;
   }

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
          case 0:
             ((UnaryFunction) second).invoke(index);
             ((MutableState) first).setValue(Boolean.FALSE);
             result = unit;
             break;
          case 1:
             result = EnumDescriptor.e(index, (String) second, (EnumDescriptor) first);
             break;
          // Index 0 uses the bare name; otherwise the label is one higher, so index 1 becomes
          // withIndex(2, "sdcard").
          case 2:
             String name = "sdcard";
             if (index != 0) {
                index++;
                name = FormatUtils.withIndex(index, "sdcard");
             }
             ((Function2) second).invoke(name, (String) first);
             result = unit;
             break;
          // Stores index in first, then resets second to an empty string.
          case 3:
             LinearGradientBrush brush = RechargeScreenKt.gradientBrush;
             ((MutableState) first).setValue(index);
             ((MutableState) second).setValue("");
             result = unit;
             break;
          case 4:
             result = ((Regex) second).matchesAt((CharSequence) first, index);
             break;
          // Every type other than 0 to 4 falls here. The callback receives the toggled set, so the
          // caller's set is not mutated here.
          default:
             // toggle the index in a copy of the set
             Set set = CollectionUtils.toMutableSet((Set) first);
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
