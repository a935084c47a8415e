package app.core;

/**
 * Why PlanManager.detectStall flags a run as stalled; FailureSignal carries it with a detail text.
 */
public enum FailureReason {
    NO_PROGRESS,
    TOOL_LOOP,
    UNEXPECTED_STATE
}
