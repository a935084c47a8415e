package app.core;

/**
 * An event recorded into a task's state (VerificationRecordedEvent); callers tell them apart with
 * instanceof.
 */
public interface RecordedEvent {
}
