/*
 * Re-invokes TeamScreensKt.BottomSheetContent with a fixed set of captured arguments each time it
 * is called as a two-argument function. It passes the stored changed flags with bit 0 set rather
 * than the flags it receives.
 */
package app.core;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposableRenderer implements Function2 {
    public final String title;
    public final int changed;
    public final int kind;
    public final int sizeA;
    public final int sizeB;
    public final int sizeC;
    public final Thunk onAction;
    public final int sizeD;
    public final Map extras;
    public final List items;
    public final UnaryFunction onConfirm;
    public final UnaryFunction onDismiss;

    /**
     * Parameter order differs from the field order: i to i4 fill sizeA to sizeD, tool21 goes to
     * onDismiss, tool22 to onConfirm and rVar to onAction, while i5 is the changed mask and i6 is
     * kind.
     */
    public ComposableRenderer(String str, int i, int i2, int i3, int i4, List list, Map map, UnaryFunction tool21, UnaryFunction tool22, Thunk rVar, int i5, int i6) {
        this.kind = i6;
        this.title = str;
        this.sizeA = i;
        this.sizeB = i2;
        this.sizeC = i3;
        this.sizeD = i4;
        this.items = list;
        this.extras = map;
        this.onDismiss = tool21;
        this.onConfirm = tool22;
        this.onAction = rVar;
        this.changed = i5;
    }

    @Override
    public final Object invoke(Object $composer, Object obj2) {
        // Case 0 and the default branch make the same call with the same fields, so kind does not
        // change the result.
        switch (this.kind) {
            case 0:
                Composer $composer2 = (Composer) $composer;
                ((Integer) obj2).intValue();
                String str = this.title;
                int i = this.sizeA;
                int i2 = this.sizeB;
                int i3 = this.sizeC;
                int i4 = this.sizeD;
                List list = this.items;
                Map map = this.extras;
                UnaryFunction unaryFunction = this.onDismiss;
                UnaryFunction unaryFunction2 = this.onConfirm;
                Thunk rVar = this.onAction;
                // Setting bit 0 of changed with OR before updateChangedFlags turns, for example, a
                // stored 6 into 7.
                TeamScreensKt.BottomSheetContent(str, i, i2, i3, i4, list, map, unaryFunction, unaryFunction2, rVar, $composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer $composer3 = (Composer) $composer;
                ((Integer) obj2).intValue();
                String str2 = this.title;
                int i5 = this.sizeA;
                int i6 = this.sizeB;
                int i7 = this.sizeC;
                int i8 = this.sizeD;
                List list2 = this.items;
                Map map2 = this.extras;
                UnaryFunction unaryFunction3 = this.onDismiss;
                UnaryFunction unaryFunction4 = this.onConfirm;
                Thunk rVar2 = this.onAction;
                TeamScreensKt.BottomSheetContent(str2, i5, i6, i7, i8, list2, map2, unaryFunction3, unaryFunction4, rVar2, $composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
