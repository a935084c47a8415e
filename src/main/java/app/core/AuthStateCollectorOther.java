// Case 1 of AuthStateCollector (app/core/AuthStateCollector.java, whose constructor for it stays there): a cloud task's
// session start, which TeamArtifactContent (still out) builds. It waits for CoroutineLaunchers (CoreUtils.launch) and
// for SessionStartupJob in the suspend-lambda form it builds (SessionStartupJob.kt holds another version's job with
// other arguments). It moves back into AuthStateCollector's default branch once these exist.
package app.core;

import com.priviren.app.AetherApp;
import kotlin.Unit;

public final class AuthStateCollectorOther {
    // The lines below are AuthStateCollector.invoke's, unchanged (this is the collector).
    public Object invoke(Object p0) {
        switch (this.caseId) {
            default:
                String cloudTaskId = (String) p0;
                AppUtilsKt2.checkParameterNotNull(cloudTaskId, "taskId");
                CoroutineLaunchers.launch(this.scope, null, null, new SessionStartupJob((AetherApp) this.owner, (String) this.subject, cloudTaskId, this.enabledState, this.pendingIdState, (String) this.detail, this.errorState, this.statusState, this.nameState, this.endpointState, this.authTypeState, this.routeState, this.dialogVisibleState, null), 3);
                return Unit.INSTANCE;
        }
    }
}
