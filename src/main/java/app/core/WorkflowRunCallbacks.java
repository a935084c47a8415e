/*
 * Acts as a one-argument callback whose behaviour is chosen by kind. Kind 0 throws
 * IllegalArgumentException. Any other kind unwraps a ResultWrapper and clears the state holder. A
 * successful String result is passed, with the id of the WorkflowDefinitionEntity held in scope,
 * to the Function2 held in workflow. A failure's message, or "run failed" if it has none, is
 * written into errorState.
 */
package app.core;
import androidx.compose.runtime.MutableState;

import kotlin.Result;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import com.priviren.app.data.db.TeamTaskEntity;
import com.priviren.app.data.db.WorkflowDefinitionEntity;

public final class WorkflowRunCallbacks implements UnaryFunction {
    public final int kind;
    public final Object state;
    public final Object workflow;
    public final Object scope;
    public final Object errorState;

    public WorkflowRunCallbacks(Object state, Object workflow, Object scope, Object errorState, int kind) {
        this.kind = kind;
        this.state = state;
        this.workflow = workflow;
        this.scope = scope;
        this.errorState = errorState;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.kind) {
            // Kind 0 (a team task's answer; TeamAnswerAction and ChiefTaskHandler are in no file) waits in
            // WorkflowRunCallbacksOther.java.
            case 0:
                throw new IllegalArgumentException("WorkflowRunCallbacks kind 0");
            default:
                Object value = ((ResultWrapper) argument).value;
                ((MutableState) this.state).setValue(null);
                if (!(value instanceof Result.Failure)) {
                    // A successful value is cast to String, so any other type throws
                    // ClassCastException here.
                    String result = (String) value;
                    String id = ((WorkflowDefinitionEntity) this.scope).getId();
                    ((Function2) this.workflow).invoke(result, id);
                }

                // The error is taken from the same unwrapped value, so it is null for a success.
                Throwable error = ResultWrapper.exceptionOrNull(value);
                if (error != null) {
                    String message = error.getMessage();
                    // Falls back to "run failed" when the throwable carries no message.
                    String text = message == null ? "run failed" : message;
                    ((MutableState) this.errorState).setValue(text);
                }

                return Unit.INSTANCE;
        }
    }
}
