package app.core;

/**
 * Event of a step; StepCompletedEvent names a completed step.
 */
public interface StepEvent {
}
