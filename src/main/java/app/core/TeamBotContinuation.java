/*
 * Holds the saved state of a suspended BotRepository.createBot call, including a TeamBotEntity.
 * invokeSuspend records the resumed value, sets the top bit of label and calls
 * owner.createBot(null, this), so the call continues from these fields.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.priviren.app.data.db.TeamBotEntity;

// Continuation for BotRepository.createBot.
public final class TeamBotContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public BotRepository stateMachine;
    public Object sourceValue;
    public String sourceId;
    public Object sourceData;
    public TeamBotEntity bot;
    public final BotRepository owner;

    public TeamBotContinuation(BotRepository obj, Continuation completion) {
        super(completion);
        this.owner = obj;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.createBot(null, this);
    }
}
