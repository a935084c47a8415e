/*
 * Continuation for a suspending TeamRepository.removeMember call. Its fields carry values and
 * labelState across a suspension, and invokeSuspend feeds the result back into removeMember.
 */
package app.core;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.priviren.app.data.db.TeamMemberEntity;

public final class MemberSyncContinuation extends ContinuationImpl {

    public Object savedA;
    public Object savedB;
    public Object savedC;
    public Object savedD;
    public Object savedE;
    public Object suspendResult;
    public int labelState;
    public final TeamRepository owner;
    public TeamMemberEntity member;

    public MemberSyncContinuation(TeamRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.suspendResult = obj;
        // The sign bit of labelState is set before removeMember is re-entered with this object and
        // null for its other arguments.
        this.labelState |= Integer.MIN_VALUE;
        return this.owner.removeMember(null, null, null, this);
    }
}
