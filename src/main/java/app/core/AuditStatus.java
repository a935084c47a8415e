package app.core;

/** Outcome recorded in the config audit log: the change was applied or rejected. */
public enum AuditStatus {
    APPLIED,
    REJECTED
}
