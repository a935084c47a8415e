/*
 * Turns a text or checkbox input event into a MutableState update, with kind choosing the
 * handling. Most string kinds store the text as is, kinds 3, 17 and 18 store only its digits, and
 * the Boolean kinds store the flag. Every branch returns Unit, and a kind without a case fails.
 */
package app.core;
import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;

public final class StateUpdater implements UnaryFunction {
  public final int kind;
  /**
   * The state written by every branch; its value type must match the branch, String or Boolean.
   */
  public final MutableState state;

  public StateUpdater(MutableState mutableState, int kind) {
    this.kind = kind;
    this.state = mutableState;
  }

  /**
   * A ClassCastException arises when the value's type does not fit the kind, for example a Boolean
   * sent to kind 0.
   */
  @Override
  public final Object invoke(Object value) {
    try {
      // Shared loop index for the digit-filter cases; it starts at 0 on each call.
      int i = 0;
      Unit unit = Unit.INSTANCE;
      MutableState mutableState = this.state;
      switch (this.kind) {
        case 0 : {
          String s = (String) value;
          // A null string fails here before the state is touched, so the state keeps its old
          // value.
          AppUtilsKt2.checkParameterNotNull(s, "it");
          mutableState.setValue(s);
          return unit;
        }
        case 2 : {
          String s = (String) value;
          AppUtilsKt2.checkParameterNotNull(s, "it");
          mutableState.setValue(s);
          return unit;
        }
        // For example, "12-3a4" becomes "1234", and "abc" becomes "", which is still stored.
        // Character.isDigit also accepts non-ASCII digits such as Arabic-Indic ones.
        case 3 : {
          String s = (String) value;
          AppUtilsKt2.checkParameterNotNull(s, "it");
          // Keeps only the digits of the input.
          StringBuilder builder = new StringBuilder();
          // The length is read once, which is sound because a String cannot change during the
          // loop.
          int length = s.length();
          for (; i < length; i++) {
            char charAt = s.charAt(i);
            if (Character.isDigit(charAt)) {
              ((Appendable) builder).append(charAt);
            }
          }
          mutableState.setValue(builder.toString());
          return unit;
        }
        case 4 : {
          String s = (String) value;
          AppUtilsKt2.checkParameterNotNull(s, "it");
          mutableState.setValue(s);
          return unit;
        }
        case 5 : {
          String s = (String) value;
          AppUtilsKt2.checkParameterNotNull(s, "it");
          mutableState.setValue(s);
          return unit;
        }
        case 6 : {
          String s = (String) value;
          AppUtilsKt2.checkParameterNotNull(s, "it");
          mutableState.setValue(s);
          return unit;
        }
        case 7 : {
          String s = (String) value;
          AppUtilsKt2.checkParameterNotNull(s, "it");
          mutableState.setValue(s);
          return unit;
        }
        case 8 : {
          String s = (String) value;
          AppUtilsKt2.checkParameterNotNull(s, "it");
          mutableState.setValue(s);
          return unit;
        }
        case 9 : {
          String s = (String) value;
          AppUtilsKt2.checkParameterNotNull(s, "it");
          mutableState.setValue(s);
          return unit;
        }
        case 10 : {
          String s = (String) value;
          AppUtilsKt2.checkParameterNotNull(s, "it");
          mutableState.setValue(s);
          return unit;
        }
        case 11 : {
          String s = (String) value;
          AppUtilsKt2.checkParameterNotNull(s, "it");
          mutableState.setValue(s);
          return unit;
        }
        case 12 : {
          String s = (String) value;
          AppUtilsKt2.checkParameterNotNull(s, "it");
          mutableState.setValue(s);
          return unit;
        }
        case 13 : {
          String s = (String) value;
          AppUtilsKt2.checkParameterNotNull(s, "it");
          mutableState.setValue(s);
          return unit;
        }
        case 14 : {
          String s = (String) value;
          AppUtilsKt2.checkParameterNotNull(s, "it");
          mutableState.setValue(s);
          return unit;
        }
        case 15 : {
          String s = (String) value;
          AppUtilsKt2.checkParameterNotNull(s, "it");
          mutableState.setValue(s);
          return unit;
        }
        case 16 : {
          // Unboxing throws on a null Boolean, so null never reaches the state.
          Boolean flag = (Boolean) value;
          flag.booleanValue();
          mutableState.setValue(flag);
          return unit;
        }
        // Same digit filter as kind 3.
        case 17 : {
          String s = (String) value;
          AppUtilsKt2.checkParameterNotNull(s, "it");
          // Keeps only the digits of the input.
          StringBuilder builder = new StringBuilder();
          int length = s.length();
          for (; i < length; i++) {
            char charAt = s.charAt(i);
            if (Character.isDigit(charAt)) {
              ((Appendable) builder).append(charAt);
            }
          }
          mutableState.setValue(builder.toString());
          return unit;
        }
        // Kind 18 repeats the same digit filter.
        case 18 : {
          String s = (String) value;
          AppUtilsKt2.checkParameterNotNull(s, "it");
          // Keeps only the digits of the input.
          StringBuilder builder = new StringBuilder();
          int length = s.length();
          for (; i < length; i++) {
            char charAt = s.charAt(i);
            if (Character.isDigit(charAt)) {
              ((Appendable) builder).append(charAt);
            }
          }
          mutableState.setValue(builder.toString());
          return unit;
        }
        case 19 : {
          Boolean flag = (Boolean) value;
          flag.booleanValue();
          mutableState.setValue(flag);
          return unit;
        }
        case 20 : {
          Boolean flag = (Boolean) value;
          flag.booleanValue();
          mutableState.setValue(flag);
          return unit;
        }
        case 21 : {
          Boolean flag = (Boolean) value;
          flag.booleanValue();
          mutableState.setValue(flag);
          return unit;
        }
        case 22 : {
          Boolean flag = (Boolean) value;
          flag.booleanValue();
          mutableState.setValue(flag);
          return unit;
        }
        case 23 : {
          Boolean flag = (Boolean) value;
          flag.booleanValue();
          mutableState.setValue(flag);
          return unit;
        }
        case 24 : {
          Boolean flag = (Boolean) value;
          flag.booleanValue();
          mutableState.setValue(flag);
          return unit;
        }
        case 25 : {
          Boolean flag = (Boolean) value;
          flag.booleanValue();
          mutableState.setValue(flag);
          return unit;
        }
        case 26 : {
          String s = (String) value;
          AppUtilsKt2.checkParameterNotNull(s, "it");
          mutableState.setValue(s);
          return unit;
        }
        // Kind 28 handles a Boolean like kinds 16 and 19 to 25.
        case 28 : {
          Boolean flag = (Boolean) value;
          flag.booleanValue();
          mutableState.setValue(flag);
          return unit;
        }
        // Kinds 1 and 27 and the default branch (kinds no file constructs) wait in StateUpdaterOther.java
        // until the classes they read are in the build.
        default :
          // Any kind without a case, such as 1, 27 or 29, ends here with the kind number in the
          // message, for example "StateUpdater kind 29".
          throw new IllegalArgumentException("StateUpdater kind " + this.kind);
      }
    } catch (Throwable throwable) {
      // The catch sees every throwable, including the IllegalArgumentException above, and rethrows
      // the same object unchanged, so callers get the original type.
      throw rethrowUnchecked(throwable);
    }
  }

  /**
   * The unchecked cast to T lets the original throwable, checked or not, be thrown without a
   * throws clause on invoke. The declared RuntimeException return only lets callers write throw.
   */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
    throw (T) throwable;
  }
}
