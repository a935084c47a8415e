package app.core;

import com.priviren.app.AetherApp;

/**
 * caseId 0 handles choosing a connector entry, and caseId 1 starts a session from a task id.
 * owner, subject and detail hold different types per constructor and are cast back per case.
 */
public final class AuthStateCollector implements UnaryFunction {
    public final int caseId;
    public final Object owner;
    public final TaskScope scope;
    public final MutableState2 enabledState;
    public final MutableState2 pendingIdState;
    public final MutableState2 errorState;
    public final Object subject;
    public final Object detail;
    public final MutableState2 statusState;
    public final MutableState2 nameState;
    public final MutableState2 endpointState;
    public final MutableState2 authTypeState;
    public final MutableState2 routeState;
    public final MutableState2 dialogVisibleState;

    public AuthStateCollector(TaskScope scope, AetherApp owner, String subject, MutableState2 enabledState, MutableState2 pendingIdState, String detail, MutableState2 errorState, MutableState2 statusState, MutableState2 nameState, MutableState2 endpointState, MutableState2 authTypeState, MutableState2 routeState, MutableState2 dialogVisibleState) {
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

    public AuthStateCollector(Thunk7 owner, TaskScope scope, MutableState2 enabledState, MutableState2 pendingIdState, MutableState2 errorState, ConnectorRepository subject, ObservableIntState detail, MutableState2 statusState, MutableState2 nameState, MutableState2 endpointState, MutableState2 authTypeState, MutableState2 routeState, MutableState2 dialogVisibleState) {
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
                // NoAuthRequired while enabledState is false runs the owner thunk instead of
                // connecting.
                if (!(strategy instanceof NoAuthRequired) || (Boolean) this.enabledState.getValue()) {
                    // Unsupported, and NoAuthRequired while enabled, go to the status-resolution
                    // branch below. Token and authorization strategies open the credential dialog.
                    if (!(strategy instanceof Unsupported) && !(strategy instanceof NoAuthRequired)) {
                        if (strategy instanceof NeedsToken) {
                            NeedsToken result = (NeedsToken) strategy;
                            this.nameState.setValue(result.name);
                            this.endpointState.setValue(result.endpoint);
                            // A token strategy is labelled "bearer" and an authorization strategy
                            // "oauth"; both show the dialog.
                            this.authTypeState.setValue("bearer");
                            this.routeState.setValue(result.route);
                            this.dialogVisibleState.setValue(Boolean.TRUE);
                        } else if (strategy instanceof NeedsAuthorization) {
                            NeedsAuthorization result2 = (NeedsAuthorization) strategy;
                            this.nameState.setValue(result2.name);
                            this.endpointState.setValue(result2.endpoint);
                            this.authTypeState.setValue("oauth");
                            this.routeState.setValue(result2.route);
                            this.dialogVisibleState.setValue(Boolean.TRUE);
                        } else {
                            // Any other strategy subtype is rejected by throwing.
                            throw new UnmatchedBranchException(0);
                        }
                    } else if ((String) this.pendingIdState.getValue() == null) {
                        this.pendingIdState.setValue(entry.id);
                        this.errorState.setValue(null);
                        CoroutineLaunchers.launch(this.scope, null, null, new ResolveItemStatus((ConnectorRepository) this.subject, strategy, this.pendingIdState, (ObservableIntState) this.detail, this.statusState, this.errorState, null), 3);
                    }
                } else {
                    ((Thunk7) this.owner).invoke();
                }
                return UnitResult.INSTANCE;
            default:
                String cloudTaskId = (String) p0;
                AppUtilsKt2.checkParameterNotNull(cloudTaskId, "taskId");
                CoroutineLaunchers.launch(this.scope, null, null, new SessionStartupJob((AetherApp) this.owner, (String) this.subject, cloudTaskId, this.enabledState, this.pendingIdState, (String) this.detail, this.errorState, this.statusState, this.nameState, this.endpointState, this.authTypeState, this.routeState, this.dialogVisibleState, null), 3);
                return UnitResult.INSTANCE;
        }
    }
}
