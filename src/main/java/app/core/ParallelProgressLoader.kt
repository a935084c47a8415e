package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

/**
 * Runs all mirror probes in parallel, reports progress on the main thread as the results
 * are collected, then publishes the sorted results on the main thread.
 */
suspend fun CoroutineScope.parallelProgressLoader(
    category: MirrorCategory
) {
    withContext(Dispatchers.Main) { }

    val mirrors = MirrorCatalog.mirrorsOf(category)
    val total = mirrors.size

    val results = mutableListOf<MirrorResult>()
    // All probes start together, and awaiting a failed probe fails the whole call.
    mirrors
        .map { mirrorSpec -> async { mirrorProbe(mirrorSpec) } }
        .forEachIndexed { index, deferred ->
            val result = deferred.await()
            results += result
            // Progress is reported as each result is collected. Example: with 4 mirrors,
            // the third result reports 0.75.
            withContext(Dispatchers.Main) { ValueUpdateAction((index + 1).toFloat() / total, null).invoke(this, null) }
        }

    // MirrorManager.cache is the comparator.
    val final = results.sortedWith(MirrorManager.cache)

    withContext(Dispatchers.Main) { CacheUpdateCoroutine(category, final, null).invoke(this, null) }
}
