// Types 0 to 2 of DeferredTask (app/core/DeferredTask.java, an R8-merged thunk class behind a type switch), moved here
// unchanged with their constructors: type 2 is built by SettingsLambda (out), the others by no file, and they need
// BaseFunction (in no file) and EnumDescriptor's minified member e. They move back once those compile. The class
// initialisation read of RechargeScreenKt.gradientBrush that type 3 did (a LinearGradientBrush, in no file) stays here.
package app.core;
import kotlinx.serialization.internal.EnumDescriptor;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DeferredTaskOther implements Thunk {
   public final Object second;
   public final Object first;
   public final int type;
   public final int index;

   public DeferredTaskOther(int index, String second, EnumDescriptor first) {
      super();
      this.type = 1;
      this.index = index;
      this.second = second;
      this.first = first;
   }

   /**
    * This is the only constructor that takes the type, so it alone can build tasks of type 0 or 2.
    */
   public DeferredTaskOther(BaseFunction second, int index, Object first, int type) {
       super();
       this.type = type;
       this.second = second;
       this.index = index;
       this.first = first;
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
          case 3:
             LinearGradientBrush brush = RechargeScreenKt.gradientBrush;
          default:
             result = unit;
      }
      return result;
   }
}
