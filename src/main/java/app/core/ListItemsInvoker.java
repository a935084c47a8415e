package app.core;

import app.core.KH;
import app.core.KR0;
import app.core.LR0;
import app.core.Rd0;
import app.core.hp0;
import app.core.uG1;

import java.util.ArrayList;

public final class ListItemsInvoker extends hp0 implements Rd0 {
    public final int mode;
    public final ArrayList items;

    public ListItemsInvoker(ArrayList arrayList, int i) {
        super(1);
        this.mode = i;
        this.items = arrayList;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every mode hands each item to a KR0 call at offset (0, 0) and returns uG1.a. Only the
        // call and the loop bound differ.
        switch (mode) {
            case 0: {
                KR0 measureScope = (KR0) obj;
                ArrayList arrayList = this.items;
                // The size is read once, so items appended during the loop are not visited.
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    KR0.m(measureScope, (LR0) arrayList.get(i), 0, 0);
                }
                return uG1.a;
            }
            case 1: {
                KR0 measureScope2 = (KR0) obj;
                ArrayList arrayList2 = this.items;
                // Loops from 0 through s0 inclusive. A negative s0, which an empty list may give,
                // skips the loop entirely.
                int s0 = KH.s0(arrayList2);
                if (s0 >= 0) {
                    int i2 = 0;
                    while (true) {
                        KR0.m(measureScope2, (LR0) arrayList2.get(i2), 0, 0);
                        if (i2 == s0) {
                            break;
                        }
                        i2++;
                    }
                }
                return uG1.a;
            }
            case 2: {
                KR0 measureScope3 = (KR0) obj;
                ArrayList arrayList3 = this.items;
                int size2 = arrayList3.size();
                for (int i3 = 0; i3 < size2; i3++) {
                    // Mode 2 uses KR0.j instead of KR0.m.
                    KR0.j(measureScope3, (LR0) arrayList3.get(i3), 0, 0);
                }
                return uG1.a;
            }
            default: {
                KR0 measureScope4 = (KR0) obj;
                ArrayList arrayList4 = this.items;
                int size3 = arrayList4.size();
                for (int i4 = 0; i4 < size3; i4++) {
                    // Any mode above 2 falls through to KR0.n.
                    KR0.n(measureScope4, (LR0) arrayList4.get(i4), 0, 0);
                }
                return uG1.a;
            }
        }
    }
}
