/*
 * Suspension frame for BotRepository.ensureLeader with fields for its in-progress values and a
 * label. On resume it records the result, sets the sign bit of label and calls ensureLeader again
 * with null arguments and itself as the frame.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation16 extends ContinuationImpl {
    public ModelRef modelRef;
    public TeamBotMapper mapper;
    public AgentRoleSpec botSpec;
    public String name;
    public Object data;
    public Object suspendResult;
    public int label;
    public final BotRepository owner;

    public SuspendContinuation16(
        BotRepository owner,
        Continuation frame
    ) {
        super(frame);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.suspendResult = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.ensureLeader(null, null, this);
    }
}
