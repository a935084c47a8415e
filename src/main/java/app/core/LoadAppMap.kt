/*
 * Reads cost values by task from the usage ledger repository for the given key; any thrown error
 * yields an empty map.
 */
package app.core

import com.priviren.app.AetherApp

internal suspend fun loadAppMap(app: AetherApp, attachments: String): Map<String, Long> {
    return try {
        app.container.usageLedgerRepository.getCostByTask(attachments)
    } catch (e: Throwable) {
        emptyMap()
    }
}
