package app.core;

/**
 * An event that changes a task's plan (ReplanRequested); callers tell them apart with instanceof.
 */
public interface PlanChangeEvent {
}
