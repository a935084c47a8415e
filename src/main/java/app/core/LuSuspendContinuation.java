/*
 * Suspension frame for TeamRepository.updateRoomSettings, with slots for the repository, two
 * strings, three objects and one long kept across suspensions.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LuSuspendContinuation extends ContinuationImpl {
    public TeamRepository L$0;
    public String L$1;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    public String L$5;
    public long J$0;
    public int label;
    public Object result;
    public final /* synthetic */ TeamRepository this$0;

    public LuSuspendContinuation(TeamRepository teamRepository, Continuation continuationBase) {
        super(continuationBase);
        this.this$0 = teamRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting label's sign bit marks a resumption under the Kotlin coroutine convention; the
        // call then passes null for all five arguments and this frame.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updateRoomSettings(null, null, null, null, null, this);
    }
}
