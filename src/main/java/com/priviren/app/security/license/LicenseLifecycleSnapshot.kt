package com.priviren.app.security.license

/** Immutable snapshot of license state, trial start timestamp and current time. */
data class LicenseLifecycleSnapshot(
    val state: LicenseState,
    val trialStartTimestamp: Long,
    val now: Long,
)
