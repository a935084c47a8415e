/*
 * Rebuilds the repository vocabulary when the stored last-build time is at least an hour old. Any
 * failure is logged except cancellation, which propagates.
 */
package app.core

import android.util.Log
import kotlin.coroutines.cancellation.CancellationException

class VocabBuildTask(private val repository: DatabaseRecordSource) {

    suspend operator fun invoke() {
        try {
            val prefs = repository.preferences
            val raw = (prefs as PrefsStore).getString("vocab_last_build_time")
            // A missing or unparsable value counts as 0.0, which forces a rebuild.
            val last = raw?.toDoubleOrNull() ?: 0.0
            val now = System.currentTimeMillis() / 1000.0

            // Rebuild at most once an hour (timestamps are in seconds)
            if (!(now - last < 3600.0)) {
                repository.buildVocabulary(false)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Log.w("VoiceCorrection", "vocabulary build failed", e)
        }
    }
}
