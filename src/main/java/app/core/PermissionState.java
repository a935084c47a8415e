package app.core;

/**
 * Outcome of a runtime permission request: granted, denied, or denied by the user for good.
 */
public enum PermissionState {
    GRANTED,
    DENIED,
    DENIED_BY_USER
}
