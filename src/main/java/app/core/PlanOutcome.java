package app.core;

/**
 * Outcome of a proposed plan, handed to the task state (for example PlanRejected).
 */
public interface PlanOutcome {
}
