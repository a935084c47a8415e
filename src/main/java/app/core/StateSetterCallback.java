/*
 * Adapts a MutableState into a one-argument callback, with kind choosing how the argument is used.
 * Most kinds cast the argument to the expected type, check it and store it as the new state value.
 * Kind 1 instead reads a function held in the state and forwards the Offset to it. Every path
 * returns Unit.
 */
package app.core;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class StateSetterCallback implements UnaryFunction {
    public final int kind;
    /**
     * Written by every kind except 1, which only reads it to get the function to call.
     */
    public final MutableState state;

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        MutableState mutableState2 = this.state;
        // Kinds 0, 2, 4, 6, 7, 8, 9 and 10 take a String, 3 and 5 take a Boolean, 11 takes a
        // UsageDimension, and any other value takes a PeriodRange. An argument of any other type
        // fails the cast with ClassCastException before the state is touched.
        switch (this.kind) {
            case 0:
                String it = (String) obj;
                AppUtilsKt2.checkParameterNotNull(it, "it");
                mutableState2.setValue(it);
                return unit;
            case 1:
                final Offset it2 = (Offset) obj;
                // Here the state holds a UnaryFunction, not a value. Whatever function it holds at
                // call time receives the Offset, and the state itself is not changed.
                UnaryFunction unaryFunction = (UnaryFunction) mutableState2.getValue();
                unaryFunction.invoke(it2);
                return unit;
            case 2:
                String it3 = (String) obj;
                AppUtilsKt2.checkParameterNotNull(it3, "it");
                mutableState2.setValue(it3);
                return unit;
            case 3:
                Boolean flag = (Boolean) obj;
                // getClass throws NullPointerException for a null argument, so null never reaches
                // the state.
                flag.getClass();
                mutableState2.setValue(flag);
                return unit;
            case 4:
                String it4 = (String) obj;
                AppUtilsKt2.checkParameterNotNull(it4, "it");
                mutableState2.setValue(it4);
                return unit;
            case 5:
                Boolean it5 = (Boolean) obj;
                it5.getClass();
                mutableState2.setValue(it5);
                return unit;
            case 6:
                String str = (String) obj;
                AppUtilsKt2.checkParameterNotNull(str, "it");
                mutableState2.setValue(str);
                return unit;
            case 7:
                String it6 = (String) obj;
                AppUtilsKt2.checkParameterNotNull(it6, "it");
                mutableState2.setValue(it6);
                return unit;
            case 8:
                String it7 = (String) obj;
                AppUtilsKt2.checkParameterNotNull(it7, "it");
                mutableState2.setValue(it7);
                return unit;
            case 9:
                String it8 = (String) obj;
                AppUtilsKt2.checkParameterNotNull(it8, "it");
                mutableState2.setValue(it8);
                return unit;
            case 10:
                String it9 = (String) obj;
                AppUtilsKt2.checkParameterNotNull(it9, "it");
                mutableState2.setValue(it9);
                return unit;
            case 11:
                UsageDimension it10 = (UsageDimension) obj;
                AppUtilsKt2.checkParameterNotNull(it10, "it");
                UsageDefaults defaults = UsageFilters.defaults;
                mutableState2.setValue(it10);
                return unit;
            default:
                PeriodRange it11 = (PeriodRange) obj;
                AppUtilsKt2.checkParameterNotNull(it11, "it");
                UsageDefaults defaults2 = UsageFilters.defaults;
                mutableState2.setValue(it11);
                return unit;
        }
    }

    public StateSetterCallback(MutableState mutableState2, int i) {
        this.kind = i;
        this.state = mutableState2;
    }
}
