/*
 * Function1 that casts its argument to ActionEvent, passes it to handle on the ActionEventSink
 * held in a_4 from V2, and returns Unit.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import app.core.V2;
import kotlin.Unit;

public final class ActionHandler4 extends V2 implements Function1 {
    public ActionHandler4(int i, int i2, Class cls, Object obj, String str, String str2) {
        super(i, i2, cls, obj, str, str2);
    }

    @Override
    public final Object invoke(Object obj) {
        ActionEvent event = (ActionEvent) obj;
        ((ActionEventSink) this.a_4).handle(event);
        return Unit.INSTANCE;
    }
}
