/*
 * Placement block that places each Placeable in its list at offset (0, 0) with zIndex 0. The mode
 * picks the placement call: modes 0 and 1 use placeRelative, mode 2 uses place, and any other mode
 * uses placeRelativeWithLayer with a layer block that changes nothing. Mode 1 bounds its loop by
 * ListCalls.s0 of the list rather than by its size.
 */
package app.core;

import androidx.compose.ui.layout.Placeable;

import app.core.ListCalls;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import java.util.ArrayList;

public final class ListItemsInvoker extends Lambda implements Function1 {
    public final int mode;
    public final ArrayList items;

    public ListItemsInvoker(ArrayList arrayList, int i) {
        super(1);
        this.mode = i;
        this.items = arrayList;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0: {
                Placeable.PlacementScope measureScope = (Placeable.PlacementScope) obj;
                ArrayList arrayList = this.items;
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    measureScope.placeRelative((Placeable) arrayList.get(i), 0, 0, 0.0f);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Placeable.PlacementScope measureScope2 = (Placeable.PlacementScope) obj;
                ArrayList arrayList2 = this.items;
                // Indices 0 through s0 inclusive are placed, so s0 = 2 places items 0, 1 and 2,
                // and a negative s0 places none.
                int s0 = ListCalls.s0(arrayList2);
                if (s0 >= 0) {
                    int i2 = 0;
                    while (true) {
                        measureScope2.placeRelative((Placeable) arrayList2.get(i2), 0, 0, 0.0f);
                        if (i2 == s0) {
                            break;
                        }
                        i2++;
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Placeable.PlacementScope measureScope3 = (Placeable.PlacementScope) obj;
                ArrayList arrayList3 = this.items;
                int size2 = arrayList3.size();
                for (int i3 = 0; i3 < size2; i3++) {
                    // place does not mirror the position in right-to-left layouts, while
                    // placeRelative does.
                    measureScope3.place((Placeable) arrayList3.get(i3), 0, 0, 0.0f);
                }
                return Unit.INSTANCE;
            }
            default: {
                Placeable.PlacementScope measureScope4 = (Placeable.PlacementScope) obj;
                ArrayList arrayList4 = this.items;
                int size3 = arrayList4.size();
                for (int i4 = 0; i4 < size3; i4++) {
                    // The layer block leaves every layer property at its default, but each item
                    // still gets its own graphics layer.
                    measureScope4.placeRelativeWithLayer((Placeable) arrayList4.get(i4), 0, 0, 0.0f, layer -> Unit.INSTANCE);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
