package app.core;

import app.core.NG0;
import app.core.Td0;
import app.core.cJ0;
import app.core.iV;
import app.core.kV;
import app.core.oU;
import app.core.tn1;
import app.core.uG1;
import app.core.zk1;

/**
 * Clears state only when readEnabled(state) holds and flag is true. invoke runs the body at once
 * on a fresh copy from create, with no suspension point.
 */
public final class RevertFlagReset extends tn1 implements Td0 {
    public final zk1 flag;
    public final NG0 state;

    public RevertFlagReset(zk1 flag, NG0 state, oU completion) {
        this.flag = flag;
        this.state = state;
        super(2, completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kV coroutine_SUSPENDED = kV.COROUTINE_SUSPENDED;
        cJ0.i0($result);
        NG0 state = this.state;
        if (ChatScreenKt.readEnabled(state) && ((Boolean) flag.getValue()).booleanValue()) {
            state.setValue(Boolean.FALSE);
        }
        return uG1.a;
    }

    @Override
    public final Object invoke(Object p0, Object obj) {
        RevertFlagReset task = (RevertFlagReset) create((iV) p0, (oU) obj);
        uG1 unit = uG1.a;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final oU create(Object value, oU completion) {
        return new RevertFlagReset(flag, state, completion);
    }
}
