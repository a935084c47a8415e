package app.core;

/**
 * Holds the suspended state of TeamBotRepository2.seedDefaultTeam between resumptions.
 */
public final class SuspendContinuation18 extends ContinuationBase {
    public TeamBotRepository2 L$0;
    public Object L$1;
    public int label;
    public Object result;
    public final TeamBotRepository2 this$0;

    public SuspendContinuation18(TeamBotRepository2 teamBotRepository, ContinuationBase completion) {
        super(completion);
        this.this$0 = teamBotRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label tells seedDefaultTeam to resume from this state.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.seedDefaultTeam(null, this);
    }
}
