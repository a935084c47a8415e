/*
 * No-argument action bound to a team task and a one-argument callback. Kinds 0, 1 and 2 each pass
 * the task entity to the callback. Any other kind, including the 3 set by the two-argument
 * constructor, passes the task's session id instead. Each call returns Unit.
 */
package app.core;

import com.priviren.app.data.db.TeamTaskEntity;
import kotlin.Unit;

public final class TeamTaskAction implements Thunk {
    public final int kind;
    public final UnaryFunction callback;
    public final TeamTaskEntity task;

    public TeamTaskAction(UnaryFunction unaryFunction, TeamTaskEntity teamTaskEntity, int i) {
        this.kind = i;
        this.callback = unaryFunction;
        this.task = teamTaskEntity;
    }

    @Override  // Thunk
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.task);
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(this.task);
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke(this.task);
                return Unit.INSTANCE;
            default:
                // A task without a session id makes this a no-op instead of calling back with
                // null.
                String sessionId = this.task.getSessionId();
                if (sessionId != null) {
                    this.callback.invoke(sessionId);
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Shortcut that creates the session-id action, kind 3.
     */
    public TeamTaskAction(TeamTaskEntity teamTaskEntity, UnaryFunction unaryFunction) {
        this.kind = 3;
        this.task = teamTaskEntity;
        this.callback = unaryFunction;
    }
}
