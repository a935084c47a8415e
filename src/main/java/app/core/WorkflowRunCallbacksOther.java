// Kind 0 of WorkflowRunCallbacks (app/core/WorkflowRunCallbacks.java, a callback class behind a kind switch), moved
// here unchanged: a team task's answer, launched as TeamAnswerAction over a ChiefTaskHandler, classes in no file. Its
// builder, TeamTaskRow, is out of the build. It belongs to WorkflowRunCallbacks and moves back there once these compile.
package app.core;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import com.priviren.app.data.db.TeamTaskEntity;

final class WorkflowRunCallbacksOther {
    final int kind;
    final Object state;
    final Object workflow;
    final Object scope;
    final Object errorState;

    WorkflowRunCallbacksOther(Object state, Object workflow, Object scope, Object errorState, int kind) {
        this.kind = kind;
        this.state = state;
        this.workflow = workflow;
        this.scope = scope;
        this.errorState = errorState;
    }

    final Object invoke(Object argument) {
        switch (this.kind) {
            case 0:
                String answer = (String) argument;
                // Kind 0 takes the answer string and launches the team answer action with it.
                AppUtilsKt2.checkParameterNotNull(answer, "answer");
                CoroutineLauncher.launch(
                     (CoroutineScope) this.workflow,
                     null,
                     null,
                     new TeamAnswerAction(
                          (ChiefTaskHandler) this.state,
                          (String) this.scope,
                          (TeamTaskEntity) this.errorState,
                          answer,
                          null
                     ),
                     3
                );
                return Unit.INSTANCE;
        }
    }
}
