package app.core;

/** How far a tool call's effect reaches: READ_ONLY changes nothing, RECOVERABLE can be undone, IRREVERSIBLE cannot. */
public enum ActionKind {
    READ_ONLY,
    RECOVERABLE,
    IRREVERSIBLE
}
