package com.priviren.app.security.license

/** One audit entry: event, timestamp and optional detail JSON. */
data class LicenseAuditRecord(
    val event: LicenseAuditEvent,
    val at: Long,
    val detailJson: String?,
)
