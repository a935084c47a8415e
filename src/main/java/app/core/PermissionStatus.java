package app.core;

/** Outcome of a runtime permission request. */
public enum PermissionStatus {
    GRANTED,
    DENIED
}
