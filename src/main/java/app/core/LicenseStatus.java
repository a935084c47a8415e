package app.core;

/**
 * What the license screen shows: a valid license, the trial, an expired or invalid license, or
 * none.
 */
public enum LicenseStatus {
    NONE,
    TRIAL,
    VALID,
    EXPIRED,
    INVALID
}
