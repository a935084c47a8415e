/*
 * A no-argument task that starts a workflow run at most once per empty tracking state. If the
 * tracking state holds null, it records the workflow's id there, clears the target state and
 * launches a WorkflowRunCoroutine in the view model's coroutine scope. Every kind takes the same
 * branch. The tracking state, target state and callback are also handed to WorkflowRunCallbacks
 * for the running job.
 */
package app.core;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;
import com.priviren.app.compose.FocusCalls;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.priviren.app.data.db.TeamBotEntity;
import com.priviren.app.data.db.WorkflowDefinitionEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.Pair;

public final class ChatTask implements Thunk {

    public final int kind;
    public final Object item;
    public final Object source;
    public final Object target;
    public final Object scope;
    public final Object callback;

    /**
     * Parameter order differs from field order: scope comes before target.
     */
    public ChatTask(Object item, Object source, Object scope, Object target, Object callback, int kind) {
        super();
        this.kind = kind; this.item = item; this.source = source; this.scope = scope; this.target = target; this.callback = callback;
    }

    @Override
    public final Object invoke() {
        int indexOf = 0;
        File file = null;
        Unit unit = Unit.INSTANCE;
        Object doneState = this.callback;
        Object track = this.scope;
        Object bs = this.target;
        Object txVar = this.item;
        Object message = this.source;

        switch (kind) {
            default: {
                // A non-null tracking value means a run is already recorded, so the task returns
                // without launching another until other code sets the state back to null.
                if (((MutableState) track).getValue() == null) {
                    WorkflowDefinitionEntity wfResp = (WorkflowDefinitionEntity) txVar;
                    ((MutableState) track).setValue(wfResp.getId());
                    ((MutableState) bs).setValue(null);
                    // The id is written and the target cleared before launching, so a second
                    // invocation during the run already sees a non-null tracking value.
                    String id = wfResp.getId();
                    WorkflowRunCallbacks callbacks = new WorkflowRunCallbacks((MutableState) track, (Function2) doneState, wfResp, (MutableState) bs, 1);
                    WorkflowViewModel workflowViewModel = (WorkflowViewModel) message;
                    AppUtilsKt2.checkParameterNotNull(id, "workflowId");
                    CoroutineLauncher.launch(ActionParser.scopeOf(workflowViewModel), null, null, new WorkflowRunCoroutine(callbacks, workflowViewModel, id, null), 3);
                }
                return unit;
            }
        }
    }
}
