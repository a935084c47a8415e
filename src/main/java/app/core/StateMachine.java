/*
 * Continuation for a suspended awaitStarted call: on resume it stores the result, sets the sign
 * bit of label and re-enters awaitStarted with itself; handler and state are fields the resumed
 * call can use.
 */
package app.core;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Ref;

public final class StateMachine extends ContinuationImpl {
    public int label;
    public Ref.ObjectRef handler;
    public Object result;
    public StartSignal state;

    public StateMachine(Continuation continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return CompactHostEndpointKt.awaitStarted(null, this);
    }
}
