package app.core;

/**
 * The team KPI counters as the team list reads them from the "team_kpi" preferences (TeamScreenContent2 kind 1),
 * in the order its constructor call passes them.
 */
public final class TeamKpiSnapshot {
    public final int dispatched;
    public final int selfExecuted;
    public final int timeouts;
    public final int acceptanceFailed;
    public final int injected;
    public final int injectedChars;
    public final int visiblePeers;
    public final int duplicateActions;
    public final int activityCombos;
    public final int duplicateDispatches;
    public final int dispatchPairs;
    public final int capabilityGaps;

    public TeamKpiSnapshot(int dispatched, int selfExecuted, int timeouts, int acceptanceFailed, int injected, int injectedChars, int visiblePeers, int duplicateActions, int activityCombos, int duplicateDispatches, int dispatchPairs, int capabilityGaps) {
        this.dispatched = dispatched;
        this.selfExecuted = selfExecuted;
        this.timeouts = timeouts;
        this.acceptanceFailed = acceptanceFailed;
        this.injected = injected;
        this.injectedChars = injectedChars;
        this.visiblePeers = visiblePeers;
        this.duplicateActions = duplicateActions;
        this.activityCombos = activityCombos;
        this.duplicateDispatches = duplicateDispatches;
        this.dispatchPairs = dispatchPairs;
        this.capabilityGaps = capabilityGaps;
    }
}
