package app.core

import android.view.textclassifier.TextClassifier
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Under the helper's mutex, reuses the cached text classifier or loads a new one within
 * 300 ms; then, outside the lock, runs [block] with that classifier within 200 ms.
 */
class TextClassifierWarmup(
    private val helper: TextClassifierHelper,
    private val block: suspend (TextClassifier?) -> Any?,
) {

    /** Returns the result of [block], or null when it did not finish in time. */
    suspend fun warmUpAndGetTimeout(): Any? {
        // The mutex stops concurrent callers from loading two classifiers at once; waiters can be
        // held for up to the 300 ms load.
        val classifier: TextClassifier? = helper.mutex.withLock {
            val existing = helper.textClassifier
            if (existing != null && !existing.isDestroyed) {
                existing
            } else {
                // When the load times out, the classifier is null and block still runs with it.
                withTimeoutOrNull(300L) {
                    helper.loadTextClassifier()
                }
            }
        }
        // Running block outside the lock keeps a slow block from stalling other callers; a null
        // from block looks the same as a timeout.
        return withTimeoutOrNull(200L) { block(classifier) }
    }
}
