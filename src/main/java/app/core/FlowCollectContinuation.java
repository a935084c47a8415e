/*
 * Holds the suspended state of TeamTaskRepository.markWatchdogDiagnosed and re-enters that method
 * with itself when resumed.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectContinuation extends ContinuationImpl {
    public Object L$0;
    public Object result;
    public int label;
    public final TeamTaskRepository flow;

    public FlowCollectContinuation(TeamTaskRepository teamTaskRepository, Continuation continuationBase) {
        super(continuationBase);
        this.flow = teamTaskRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells markWatchdogDiagnosed that this continuation is resuming, not
        // starting a new call.
        this.label |= Integer.MIN_VALUE;
        return this.flow.markWatchdogDiagnosed(null, this);
    }
}
