/*
 * Runs as a placement block. It places a row of already-measured item placeables, then divider
 * content along the bottom edge, then indicator content sized to the whole layout. Item spacing
 * comes from itemWidth. Divider and indicator measurables come from scope.I0 under the Divider and
 * Indicator keys. The positions list reaches the indicator content through an IndicatorLambda.
 * Dividers are measured from the stored constraints, and indicators from the stored layout width
 * and height.
 */
package app.core;

import androidx.compose.ui.layout.Measurable;

import androidx.compose.ui.layout.Placeable;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class ListLayoutBlock extends Lambda implements Function1 {
    public final ArrayList placeables;
    public final Em1 scope;
    public final Function2 divider;
    public final x11 itemWidth;
    public final long constraints;
    public final int layoutHeight;
    public final Function3 indicator;
    public final ArrayList positions;
    public final int layoutWidth;

    public ListLayoutBlock(ArrayList placeables, Em1 scope, Function2 divider, x11 itemWidth, long constraints, int layoutHeight, Function3 indicator, ArrayList positions, int layoutWidth) {
        super(1);
        this.placeables = placeables;
        this.scope = scope;
        this.divider = divider;
        this.itemWidth = itemWidth;
        this.constraints = constraints;
        this.layoutHeight = layoutHeight;
        this.indicator = indicator;
        this.positions = positions;
        this.layoutWidth = layoutWidth;
    }

    @Override
    public final Object invoke(Object obj) {
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
        int i = 0;
        while (true) {
            ArrayList arrayList = this.placeables;
            if (i >= arrayList.size()) {
                break;
            }
            // Item i goes at x = itemWidth.a * i, y = 0, so with a = 120 the third item (i = 2)
            // sits at x = 240; the placeables are not remeasured here.
            KR0.m(placementScope, (Placeable) arrayList.get(i), this.itemWidth.a * i, 0);
            i++;
        }
        Em1 em1 = this.scope;
        Function2 td0 = this.divider;
        Do1 do1 = Do1.Divider;
        // Divider measurables are requested from the scope each time this block runs, under the
        // Divider key.
        List dividers = em1.I0(td0, do1);
        int size = dividers.size();
        int i2 = 0;
        int i3;
        while (true) {
            // Assigned before the exit test, so i3 holds layoutHeight even when there are no
            // dividers; the indicator step below reads it.
            i3 = this.layoutHeight;
            if (i2 >= size) {
                break;
            }
            Placeable placeable = ((Measurable) dividers.get(i2)).f(nT.a(this.constraints, 0, 0, 0, 0, 11));
            // y is layoutHeight minus the placeable's b, so a height of 48 with b = 2 places the
            // divider at y = 46.
            KR0.m(placementScope, placeable, 0, i3 - placeable.b);
            i2++;
        }
        Do1 do12 = Do1.Indicator;
        ArrayList arrayList2 = this.positions;
        Function3 ud0 = this.indicator;
        // The indicator function and the positions list are wrapped together with the constant 14,
        // so the indicator content can read the positions.
        IndicatorLambda indicatorLambda = new IndicatorLambda(ud0, 14, arrayList2);
        List indicators = em1.I0(new ComposableLambdaImpl(1621992604, true, indicatorLambda), do12);
        int size2 = indicators.size();
        int i4 = 0;
        while (i4 < size2) {
            Measurable measurable = (Measurable) indicators.get(i4);
            int i5 = this.layoutWidth;
            boolean z = false;
            // Both layoutWidth and layoutHeight must be non-negative; otherwise Oj0.a is called
            // with the message before the fixed constraints are built.
            boolean z2 = i5 >= 0;
            if (i3 >= 0) {
                z = true;
            }
            if (!(z2 & z)) {
                Oj0.a("width and height must be >= 0");
            }
            // Each indicator is measured by oT.h, given layoutWidth as both first arguments and
            // layoutHeight as both last, and placed at the origin.
            KR0.m(placementScope, measurable.f(oT.h(i5, i5, i3, i3)), 0, 0);
            i4++;
        }
        return Unit.INSTANCE;
    }
}
