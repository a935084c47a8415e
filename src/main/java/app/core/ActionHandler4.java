package app.core;

import app.core.Rd0;
import app.core.V2;
import app.core.uG1;

public final class ActionHandler4 extends V2 implements Rd0 {
    public ActionHandler4(int i, int i2, Class cls, Object obj, String str, String str2) {
        super(i, i2, cls, obj, str, str2);
    }

    @Override
    public final Object invoke(Object obj) {
        ActionEvent event = (ActionEvent) obj;
        ((ActionEventSink) this.a_4).handle(event);
        return uG1.a;
    }
}
