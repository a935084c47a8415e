package app.core;

import com.priviren.app.data.db.TeamBotEntity;

// Continuation for TeamBotRepository2.createBot.
public final class TeamBotContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public TeamBotRepository2 stateMachine;
    public Object sourceValue;
    public String sourceId;
    public Object sourceData;
    public TeamBotEntity bot;
    public final TeamBotRepository2 owner;

    public TeamBotContinuation(TeamBotRepository2 obj, ContinuationBase completion) {
        super(completion);
        this.owner = obj;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks a resumption; createBot reads its saved state from this object, so
        // null stands in for the bot argument.
        this.label |= Integer.MIN_VALUE;
        return this.owner.createBot(null, this);
    }
}
