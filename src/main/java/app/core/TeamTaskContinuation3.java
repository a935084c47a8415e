/*
 * Keeps the suspended state of TeamService.notifyLeader: a task entity, two strings and a
 * TaskAssignment survive suspension in the L$ fields. invokeSuspend saves the resumed value, sets
 * the sign bit of label and re-enters notifyLeader on this$0.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.priviren.app.data.db.TeamTaskEntity;

public final class TeamTaskContinuation3 extends ContinuationImpl {
    public TeamTaskEntity L$0;
    public String L$1;
    public String L$2;
    public TaskAssignment L$3;
    public Object result;
    public int label;
    public final TeamService this$0;

    public TeamTaskContinuation3(TeamService teamService, Continuation continuation) {
        super(continuation);
        this.this$0 = teamService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.notifyLeader(null, null, null, this);
    }
}
