package app.core;

import app.core.SM;
import app.core.Td0;
import app.core.sB1;
import app.core.uG1;
import java.util.List;

public final class ActionInvoker2
implements Td0 {
    public final int mode;
    public final List entries;
    public final int flags;
    public final String name;
    public final long sizeLimit;
    public final sB1 options;

    public ActionInvoker2(String string, long l, sB1 textStyle, List list, int n, int n2) {
        this.mode = n2;
        this.name = string;
        this.sizeLimit = l;
        this.options = textStyle;
        this.entries = list;
        this.flags = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.mode) {
            case 0: {
                Object object3 = (SM)object;
                ((Integer)object2).intValue();
                // Bit 0 is always set in the flags handed on, whatever this.flags holds.
                int n = AppHelpers4.spreadBits(this.flags | 1);
                AnimationFactory.ShowAnimatedLabel(this.name, this.sizeLimit, this.options, this.entries, (SM)object3, n);
                return uG1.a;
            }
            case 1: {
                Object object3 = (SM)object;
                ((Integer)object2).intValue();
                int n = AppHelpers4.spreadBits(this.flags | 1);
                AnimationFactory.ShowAnimatedLabel(this.name, this.sizeLimit, this.options, this.entries, (SM)object3, n);
                return uG1.a;
            }
            case 2: {
                Object object4 = (SM)object;
                ((Integer)object2).getClass();
                int n = AppHelpers4.spreadBits(this.flags | 1);
                object = this.entries;
                AnimationFactory.ShowAnimatedLabelWithOptions(this.name, this.sizeLimit, this.options, (List)object, (SM)object4, n);
                return uG1.a;
            }
        }
        object = (SM)object;
        ((Integer)object2).getClass();
        int n = AppHelpers4.spreadBits(this.flags | 1);
        object2 = this.options;
        Object object3 = this.entries;
        AnimationFactory.ShowAnimatedLabelWithOptions(this.name, this.sizeLimit, (sB1)object2, (List)object3, (SM)object, n);
        return uG1.a;
    }
}
