package com.priviren.app.security.license

/** An event of the license lifecycle that the license audit records. */
enum class LicenseAuditEvent {
    TRIAL_STARTED,
    TRIAL_ENDED,
    LICENSE_ACTIVATED,
    LICENSE_ACTIVATION_PARTIAL,
    LICENSE_ACTIVATION_FAILED,
    CLOCK_ROLLBACK_DETECTED,
    ;

    /** The name the audit log stores for the event, e.g. "license_activated". */
    val wire: String get() = name.lowercase()
}
