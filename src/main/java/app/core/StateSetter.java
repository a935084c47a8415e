/*
 * Runs one fixed action on a MutableState, chosen by an integer kind given at construction. Most
 * kinds write a constant true or false, kind 28 writes an empty string, and kind 23 counts a
 * number down. Any kind above 28 or below 0 returns the state's value as a List. Kinds 0 to 6 and
 * 11 to 13 throw IllegalStateException naming the kind. The action runs only when invoke() is
 * called, so one state can be shared by setters of several kinds.
 */
package app.core;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.MutableState;

import android.webkit.CookieManager;
import android.webkit.WebStorage;

import java.util.List;
import kotlin.Unit;

public final class StateSetter implements Thunk {
    /**
     * Selects the action in invoke(). It is not checked at construction, so a throwing kind fails
     * only when invoked.
     */
    public final int kind;
    /**
     * Kind 23 casts the value to Number and the default branch casts it to List, so those kinds
     * throw ClassCastException if the state holds another type.
     */
    public final MutableState state;

    public StateSetter(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Every writing branch returns Unit; only the default branch returns something else.
        Unit unit = Unit.INSTANCE;
        MutableState state = this.state;
        switch (this.kind) {
            case 0:
               throw new IllegalStateException("StateSetter kind " + this.kind + " stands in StateSetterOther");
            case 1:
               throw new IllegalStateException("StateSetter kind " + this.kind + " stands in StateSetterOther");
            case 2:
               throw new IllegalStateException("StateSetter kind " + this.kind + " stands in StateSetterOther");
            case 3:
               throw new IllegalStateException("StateSetter kind " + this.kind + " stands in StateSetterOther");
            case 4:
               throw new IllegalStateException("StateSetter kind " + this.kind + " stands in StateSetterOther");
            case 5:
               throw new IllegalStateException("StateSetter kind " + this.kind + " stands in StateSetterOther");
            case 6:
               throw new IllegalStateException("StateSetter kind " + this.kind + " stands in StateSetterOther");
            case 7:
                state.setValue(Boolean.FALSE);
                return unit;
            case 8:
                state.setValue(Boolean.TRUE);
                return unit;
            case 9:
                state.setValue(Boolean.FALSE);
                return unit;
            case 10:
                state.setValue(Boolean.FALSE);
                return unit;
            case 11:
               throw new IllegalStateException("StateSetter kind " + this.kind + " stands in StateSetterOther");
            case 12:
               throw new IllegalStateException("StateSetter kind " + this.kind + " stands in StateSetterOther");
            case 13:
               throw new IllegalStateException("StateSetter kind " + this.kind + " stands in StateSetterOther");
            case 14:
                state.setValue(Boolean.FALSE);
                return unit;
            case 15:
                state.setValue(Boolean.FALSE);
                return unit;
            case 16:
                state.setValue(Boolean.FALSE);
                return unit;
            case 17:
                state.setValue(Boolean.TRUE);
                return unit;
            case 18:
                state.setValue(Boolean.TRUE);
                return unit;
            case 19:
                state.setValue(Boolean.TRUE);
                return unit;
            case 20:
                state.setValue(Boolean.FALSE);
                return unit;
            case 21:
                state.setValue(Boolean.TRUE);
                return unit;
            case 22:
                state.setValue(Boolean.FALSE);
                return unit;
            case 23:
                // The count is stepped by -1 only while above zero. A value of 3 is passed to
                // addAndSet with -1, while 0 or a negative value is left as it is.
                if (((Number) state.getValue()).intValue() > 0) {
                    StringBuilders.addAndSet((Number) state.getValue(), -1, state);
                }
                return unit;
            case 24:
                state.setValue(Boolean.FALSE);
                return unit;
            case 25:
                state.setValue(Boolean.FALSE);
                return unit;
            case 26: {
                ProvidableCompositionLocal key = ChatComposables.compactTextStyle;
                state.setValue(Boolean.TRUE);
                return unit;
            }
            case 27: {
                ProvidableCompositionLocal key = ChatComposables.compactTextStyle;
                state.setValue(Boolean.TRUE);
                return unit;
            }
            case 28:
                state.setValue("");
                return unit;
            // Any kind above 28, or any negative kind, lands here and hands back the current List
            // without changing the state.
            default: {
                float width = ChatScreenKt.sheetMinWidth;
                return (List) state.getValue();
            }
        }
    }
}
