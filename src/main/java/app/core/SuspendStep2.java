package app.core;

import app.core.oU;

public final class SuspendStep2 extends ContinuationBase {
    public MutableState2 first;
    public ProviderHealthKeys stateHolder;
    public MutableState2 second;
    public ProviderInstance third;
    public Object result;
    public int labelIndex;

    public SuspendStep2(oU continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the top bit of labelIndex and keeps the lower bits. runHealthTest is
        // re-entered with this object as its last argument and null for the rest.
        this.labelIndex |= 0x80000000;
        return AppUiHelpers.runHealthTest(null, null, null, null, null, null, this);
    }
}
