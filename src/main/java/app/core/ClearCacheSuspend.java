package app.core;

import app.core.Td0;
import app.core.iV;
import app.core.kV;
import app.core.oU;
import app.core.uG1;

public final class ClearCacheSuspend extends SuspendLambdaBase implements Td0 {
    public final QuestionGate scope;
    public final ViewModelState hostState;

    public ClearCacheSuspend(QuestionGate scope, ViewModelState hostState, oU continuation) {
        super(2, continuation);
        this.scope = scope;
        this.hostState = hostState;
    }

    @Override
    public final oU create(Object obj, oU continuation) {
        return new ClearCacheSuspend(this.scope, this.hostState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance through create and runs its body once, right away. The result is
        // always uG1.a.
        ClearCacheSuspend step = (ClearCacheSuspend) create((iV) obj, (oU) obj2);
        uG1 unit = uG1.a;
        step.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kV suspended = kV.COROUTINE_SUSPENDED;
        // A failure passed in as the resumed value is rethrown here, so the cancel below is
        // skipped.
        ComposeSupport.throwIfFailure(obj);
        QuestionGate.cancel(this.hostState.handle);
        return uG1.a;
    }
}
