package app.core;

import com.priviren.app.data.db.ConnectorEntity;

/**
 * Keeps the locals of a suspended loadConnectorState call. The sign bit on label marks a resume,
 * so the null arguments are not used.
 */
public final class SyncContinuation3 extends ContinuationBase {
    public Object L$0;
    public ConnectorEntity L$1;
    public MutableState2 L$2;
    public MutableState2 L$3;
    public MutableState2 L$4;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ConnectorUi.loadConnectorState(null, null, null, null, null, this);
    }

    public SyncContinuation3(Continuation2 continuation2) {
        super(continuation2);
    }
}
