package app.core;

import app.core.NG0;
import app.core.Td0;
import app.core.cJ0;
import app.core.kV;
import app.core.oU;
import app.core.tn1;
import app.core.uG1;

import java.util.List;

/**
 * Coroutine body that dismisses the alert when the observed list is empty.
 */
public final class EmptyCheckContinuation extends tn1 implements Td0 {
    public final AlertBuilder this$0;
    public final NG0 $items;

    public EmptyCheckContinuation(AlertBuilder receiver, NG0 items, oU completion) {
        super(2, completion);
        this.this$0 = receiver;
        this.$items = items;
    }

    @Override
    public final oU create(Object value, oU completion) {
        return new EmptyCheckContinuation(this.this$0, this.$items, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((EmptyCheckContinuation) create(p1, (oU) p2)).invokeSuspend(uG1.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutine_suspended = kV.COROUTINE_SUSPENDED;
        cJ0.i0(result);
        // A non-empty list leaves the alert open. The body never suspends and always returns
        // uG1.a.
        if (((List) $items.getValue()).isEmpty()) {
            this$0.dismiss();
        }
        return uG1.a;
    }
}
