/*
 * Applies one fixed update to a single compose state each time it is invoked. The kind, fixed at
 * construction, chooses between writing false, writing true, clearing to null and flipping a
 * Boolean. Every path that updates the state returns Unit. Some kinds throw IllegalStateException
 * naming the kind and leave the state as it was.
 */
package app.core;


import androidx.compose.runtime.MutableState;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.Unit;

public final class StateResetAction implements Thunk
{
    public final int kind;
    public final MutableState state;

    public StateResetAction(MutableState state, int kind)
    {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke()
    {
        Unit u = Unit.INSTANCE;
        MutableState state = this.state;
        switch (kind)
        {
            case 0:
                // Kinds 0 and 17 go through AppUtils.setBooleanState with false, while kinds 1, 22
                // and 28 and the default write Boolean.FALSE directly; the two routes sit side by
                // side, so changing one group does not change the other.
                AppUtils.setBooleanState(state, false);
                return u;
            case 1:
            {
                Boolean i = Boolean.FALSE;
                MutableState obj = state;
                obj.setValue(i);
                return u;
            }
            case 2:
                // Kinds 2, 4 and 6 to 10 all clear the state to null, so whatever reads the state
                // must accept null.
                state.setValue(null);
                return u;
            case 3:
                AppUtils.setBooleanState(state, true);
                return u;
            case 4:
                state.setValue(null);
                return u;
            case 5:
            {
                Set<?> set = FilePreview.imageExtensions;
                Object value = state.getValue();
                // The current value must be a non-null Boolean: null fails on unboxing with a
                // NullPointerException and any other type fails the cast. Otherwise true becomes
                // false and false becomes true.
                boolean value2 = !((Boolean)value).booleanValue();
                Boolean i2 = Boolean.valueOf(value2);
                state.setValue(i2);
                return u;
            }
            case 6:
                state.setValue(null);
                return u;
            case 7:
                state.setValue(null);
                return u;
            case 8:
                state.setValue(null);
                return u;
            case 9:
                state.setValue(null);
                return u;
            case 10:
                state.setValue(null);
                return u;
            case 11:
               // This kind, along with 12 to 15, 20, 21 and 24 to 26, has no update here; each
               // throws IllegalStateException naming the kind and leaves the state untouched.
               throw new IllegalStateException("StateResetAction kind " + this.kind + " stands in StateResetActionOther");
            case 12:
               throw new IllegalStateException("StateResetAction kind " + this.kind + " stands in StateResetActionOther");
            case 13:
               throw new IllegalStateException("StateResetAction kind " + this.kind + " stands in StateResetActionOther");
            case 14:
               throw new IllegalStateException("StateResetAction kind " + this.kind + " stands in StateResetActionOther");
            case 15:
               throw new IllegalStateException("StateResetAction kind " + kind + " stands in StateResetActionOther");
            case 16:
                // Kind 16 matches kind 3, passing true to the same helper.
                AppUtils.setBooleanState(state, true);
                return u;
            case 17:
                AppUtils.setBooleanState(state, false);
                return u;
            case 18:
            {
                Object value5 = state.getValue();
                // Same flip as kind 5, with the same need for a non-null Boolean; kind 19 repeats
                // it.
                boolean value6 = !((Boolean)value5).booleanValue();
                Boolean i7 = Boolean.valueOf(value6);
                state.setValue(i7);
                return u;
            }
            case 19:
            {
                Object value7 = state.getValue();
                boolean value8 = !((Boolean)value7).booleanValue();
                Boolean i9 = Boolean.valueOf(value8);
                state.setValue(i9);
                return u;
            }
            case 20:
               throw new IllegalStateException("StateResetAction kind " + kind + " stands in StateResetActionOther");
            case 21:
               throw new IllegalStateException("StateResetAction kind " + kind + " stands in StateResetActionOther");
            case 22:
            {
                Boolean i14 = Boolean.FALSE;
                MutableState obj5 = state;
                obj5.setValue(i14);
                return u;
            }
            case 23:
                // Kinds 23 and 27 write Boolean.TRUE directly rather than through the helper used
                // by kinds 3 and 16.
                Boolean i6 = Boolean.TRUE;
                MutableState obj4 = state;
                obj4.setValue(i6);
                return u;
            case 24:
               throw new IllegalStateException("StateResetAction kind " + kind + " stands in StateResetActionOther");
            case 25:
               throw new IllegalStateException("StateResetAction kind " + kind + " stands in StateResetActionOther");
            case 26:
               throw new IllegalStateException("StateResetAction kind " + kind + " stands in StateResetActionOther");
            case 27:
                Boolean i15 = Boolean.TRUE;
                MutableState obj6 = state;
                obj6.setValue(i15);
                return u;
            case 28:
                Boolean i13 = Boolean.FALSE;
                MutableState obj8 = state;
                obj8.setValue(i13);
                return u;
            default:
            {
                // The default catches any kind outside 0 to 28, negatives included, and writes
                // false, so an out-of-range kind never throws.
                Boolean i12 = Boolean.FALSE;
                MutableState obj7 = state;
                obj7.setValue(i12);
                return u;
            }
        }
    }
}
