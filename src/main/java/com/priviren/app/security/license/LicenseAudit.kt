package com.priviren.app.security.license

/** Where the license lifecycle events go: [record] appends one, [recent] reads the newest ones. */
interface LicenseAudit {
    fun record(event: LicenseAuditEvent, timestamp: Long, details: String?)

    fun recent(limit: Int): List<LicenseAuditRecord>
}
