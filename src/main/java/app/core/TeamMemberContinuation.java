/*
 * Resumption state for TeamRepository.addMember, with slots for saved references, one saved member
 * entity, one saved boolean, the last result and the step label.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.priviren.app.data.db.TeamMemberEntity;

public final class TeamMemberContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    public Object L$5;
    public TeamMemberEntity L$6;
    public boolean Z$0;
    public Object result;
    public int label;
    public final TeamRepository this$0;

    public TeamMemberContinuation(TeamRepository teamRepository, Continuation completion) {
        super(completion);
        this.this$0 = teamRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label tells addMember that this call resumes from the state
        // saved in these fields.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.addMember(null, null, null, false, this);
    }
}
