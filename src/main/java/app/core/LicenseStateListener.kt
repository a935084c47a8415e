package app.core

import com.priviren.app.security.license.LicenseAudit
import com.priviren.app.security.license.LicenseAuditEvent
import com.priviren.app.security.license.LicenseAuditRecord

/**
 * The licence audit the service container hands to LicenseManager.production: every lifecycle
 * event (activation, failure, observation) is kept in memory and then [onChange] runs, so that
 * what depends on the licence (the skill catalog) is refreshed.
 */
class LicenseStateListener(private val onChange: () -> Unit) : LicenseAudit {
    private val records = ArrayDeque<LicenseAuditRecord>()

    override fun record(event: LicenseAuditEvent, timestamp: Long, details: String?) {
        synchronized(records) {
            records.addLast(LicenseAuditRecord(event, timestamp, details))
            while (records.size > MAX_RECORDS) records.removeFirst()
        }
        // A failing listener must not break the licence flow that reported the event.
        runCatching { onChange() }
    }

    /** The newest records first, at most [limit]. */
    override fun recent(limit: Int): List<LicenseAuditRecord> =
        synchronized(records) { records.reversed().take(limit.coerceAtLeast(0)) }

    private companion object {
        const val MAX_RECORDS = 50
    }
}
