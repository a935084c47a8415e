/*
 * Holds the saved state for the suspending ConnectorUi.loadConnectorState. The L$ fields hold an
 * object, a connector entity and three MutableState values across suspension, label holds the
 * resume point, and result holds the resumed value. invokeSuspend re-enters that method with this
 * continuation and nulls for the other arguments.
 */
package app.core;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import androidx.compose.runtime.MutableState;

import com.priviren.app.data.db.ConnectorEntity;
import kotlin.coroutines.Continuation;

public final class SyncContinuation3 extends ContinuationImpl {
    public Object L$0;
    public ConnectorEntity L$1;
    public MutableState L$2;
    public MutableState L$3;
    public MutableState L$4;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ConnectorUi.loadConnectorState(null, null, null, null, null, this);
    }

    public SyncContinuation3(Continuation continuation2) {
        super(continuation2);
    }
}
