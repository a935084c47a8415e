package app.core;

/**
 * Status of a tool block of an assistant reply (AssistantBlock.toolStatus). PENDING, STREAMING and
 * RUNNING are the states of a tool call still in progress; the others end it. StreamingSwitchMap
 * expects seven constants.
 */
public enum StreamState {
    PENDING,
    STREAMING,
    RUNNING,
    SUCCESS,
    ERROR,
    CANCELLED,
    REJECTED
}
