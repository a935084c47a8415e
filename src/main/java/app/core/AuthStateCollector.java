/*
 * Handles the pick of a connector catalog entry by building the entry's auth strategy and acting
 * on it. A login strategy picked while enabledState is false only calls the owner callback. Direct
 * and login strategies otherwise start a ResolveItemStatus coroutine in scope. Token and
 * authorization strategies fill the name, endpoint, auth type and route states and then show the
 * dialog. The caseId set by the constructor decides which branch of invoke runs, and owner,
 * subject and detail change type with it.
 */
package app.core;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;

import com.priviren.app.AetherApp;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.NoWhenBranchMatchedException;

public final class AuthStateCollector implements UnaryFunction {
    /**
     * Set only by the constructors: 1 by the first and 0 by the second. invoke runs its body only
     * for 0.
     */
    public final int caseId;
    /**
     * In case 0 this is a Function0, called when a login strategy is picked while enabledState is
     * false. In case 1 it is an AetherApp.
     */
    public final Object owner;
    public final CoroutineScope scope;
    public final MutableState enabledState;
    /**
     * Id of the entry whose status is being resolved. A non-null value blocks another resolve from
     * starting.
     */
    public final MutableState pendingIdState;
    public final MutableState errorState;
    /**
     * In case 0 this is a ConnectorRepository that is handed to ResolveItemStatus. In case 1 it is
     * a String.
     */
    public final Object subject;
    /**
     * In case 0 this is a MutableIntState that is handed to ResolveItemStatus. In case 1 it is a
     * String.
     */
    public final Object detail;
    public final MutableState statusState;
    public final MutableState nameState;
    public final MutableState endpointState;
    public final MutableState authTypeState;
    public final MutableState routeState;
    public final MutableState dialogVisibleState;

    public AuthStateCollector(CoroutineScope scope, AetherApp owner, String subject, MutableState enabledState, MutableState pendingIdState, String detail, MutableState errorState, MutableState statusState, MutableState nameState, MutableState endpointState, MutableState authTypeState, MutableState routeState, MutableState dialogVisibleState) {
        this.caseId = 1;
        this.scope = scope;
        this.owner = owner;
        this.subject = subject;
        this.enabledState = enabledState;
        this.pendingIdState = pendingIdState;
        this.detail = detail;
        this.errorState = errorState;
        this.statusState = statusState;
        this.nameState = nameState;
        this.endpointState = endpointState;
        this.authTypeState = authTypeState;
        this.routeState = routeState;
        this.dialogVisibleState = dialogVisibleState;
    }

    public AuthStateCollector(Function0 owner, CoroutineScope scope, MutableState enabledState, MutableState pendingIdState, MutableState errorState, ConnectorRepository subject, MutableIntState detail, MutableState statusState, MutableState nameState, MutableState endpointState, MutableState authTypeState, MutableState routeState, MutableState dialogVisibleState) {
        this.caseId = 0;
        this.owner = owner;
        this.scope = scope;
        this.enabledState = enabledState;
        this.pendingIdState = pendingIdState;
        this.errorState = errorState;
        this.subject = subject;
        this.detail = detail;
        this.statusState = statusState;
        this.nameState = nameState;
        this.endpointState = endpointState;
        this.authTypeState = authTypeState;
        this.routeState = routeState;
        this.dialogVisibleState = dialogVisibleState;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.caseId) {
            case 0:
                ConnectorCatalogEntry entry = (ConnectorCatalogEntry) p0;
                AppUtilsKt2.checkParameterNotNull(entry, "entry");
                AuthStrategy strategy = entry.createAuthStrategy();
                // Passes for every strategy except a login strategy picked while enabledState is
                // false. enabledState is only unboxed when the strategy is a login strategy, and
                // it must then hold a non-null Boolean.
                if (!(strategy instanceof LoginStrategy) || (Boolean) this.enabledState.getValue()) {
                    // Direct and login strategies go to the else-if branch below. The other
                    // strategies need user input and open the dialog.
                    if (!(strategy instanceof DirectStrategy) && !(strategy instanceof LoginStrategy)) {
                        if (strategy instanceof NeedsToken) {
                            NeedsToken result = (NeedsToken) strategy;
                            this.nameState.setValue(result.name);
                            this.endpointState.setValue(result.endpoint);
                            // Fixed auth type recorded for the dialog. The authorization branch
                            // records "oauth" instead.
                            this.authTypeState.setValue("bearer");
                            this.routeState.setValue(result.route);
                            // Set last, so name, endpoint, type and route are already filled when
                            // the dialog flag turns on.
                            this.dialogVisibleState.setValue(Boolean.TRUE);
                        } else if (strategy instanceof NeedsAuthorization) {
                            NeedsAuthorization result2 = (NeedsAuthorization) strategy;
                            this.nameState.setValue(result2.name);
                            this.endpointState.setValue(result2.endpoint);
                            this.authTypeState.setValue("oauth");
                            this.routeState.setValue(result2.route);
                            this.dialogVisibleState.setValue(Boolean.TRUE);
                        } else {
                            // A strategy outside the four handled types throws instead of being
                            // ignored.
                            throw new NoWhenBranchMatchedException();
                        }
                    } else if ((String) this.pendingIdState.getValue() == null) {
                        this.pendingIdState.setValue(entry.id);
                        // Clears any error left from an earlier attempt before the new resolve
                        // starts.
                        this.errorState.setValue(null);
                        // The coroutine receives the pending-id, detail, status and error states,
                        // so its results land in the same states this class reads.
                        CoreUtils.launch(this.scope, null, null, new ResolveItemStatus((ConnectorRepository) this.subject, strategy, this.pendingIdState, (MutableIntState) this.detail, this.statusState, this.errorState, null), 3);
                    }
                } else {
                    ((Function0) this.owner).invoke();
                }
                return Unit.INSTANCE;
            default:
                // Case 1 (a cloud task's session start, built by TeamArtifactContent, still out) waits in
                // AuthStateCollectorOther.java for the SessionStartupJob it builds.
                throw new IllegalStateException("AuthStateCollector case " + this.caseId + " is not in this file");
        }
    }
}
