/*
 * Holds the suspended state of QuestionGate.complete across resumptions. Its fields keep locals,
 * including a mutex, two references and the owning QuestionAnswers, and label records the resume
 * point.
 */
package app.core;
import kotlinx.coroutines.sync.Mutex;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Ref;

public final class GateCompleteContinuation extends ContinuationImpl {
    public Ref.ObjectRef first;
    public Object result;
    public Mutex state;
    public Ref.ObjectRef second;
    public int label;
    public QuestionAnswers owner;
    public String key;

    public GateCompleteContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit marks this call as a resume. The null arguments are passed because
        // the saved state lives in this continuation.
        this.label |= Integer.MIN_VALUE;
        QuestionGate gate = QuestionGate.INSTANCE;
        return gate.complete(null, null, this);
    }
}
