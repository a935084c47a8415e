/*
 * Holds runHealthTest's saved state across a suspension in two MutableStates, a
 * ProviderHealthKeys, a ProviderInstance, the last result and labelIndex. On resume, invokeSuspend
 * stores the incoming result, sets the top bit of labelIndex and calls runHealthTest again with
 * null arguments and this frame, so the values are read back from these fields instead.
 */
package app.core;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;

public final class SuspendStep2 extends ContinuationImpl {
    public MutableState first;
    public ProviderHealthKeys stateHolder;
    public MutableState second;
    public ProviderInstance third;
    public Object result;
    public int labelIndex;

    public SuspendStep2(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit marks this call as a resumption, keeping it apart from a fresh call that
        // reuses the frame.
        this.labelIndex |= 0x80000000;
        return AppUiHelpers.runHealthTest(null, null, null, null, null, null, this);
    }
}
