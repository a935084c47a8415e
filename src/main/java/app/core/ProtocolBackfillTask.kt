package app.core

import android.util.Log
import kotlin.coroutines.cancellation.CancellationException
import com.priviren.app.AetherApp

/**
 * Runs the protocol backfill of the team repository, logging a warning when
 * it fails.
 */
internal suspend fun backfillProtocol(app: AetherApp) {
    // A failure other than cancellation is only logged and never rethrown, so the caller continues.
    runCatching {
        TeamRepository(app.container.database.teamDao()).backfillSanitizedParts()
    }.onFailure { e ->
        if (e is CancellationException) throw e
        Log.w("TeamTask", "protocol-backfill failed: ${e.message}")
    }
}
