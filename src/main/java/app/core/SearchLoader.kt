/*
 * Fills two result states, one from a local repository and one from an optional remote store. The
 * remote call runs after the local result is stored.
 */
package app.core

import androidx.compose.runtime.MutableState

// Loads local and remote entries for the query into the result states, falling back to empty lists.
class SearchLoader(
    private val query: String?,
    private val repository: MemoryWriter?,
    private val enabledFlag: MutableState<Any?>,
    private val resultsHolder: MutableState<Any?>,
    private val remoteSource: MemoryReflector?,
    private val fallbackHolder: MutableState<Any?>,
) {

    suspend fun load() {
        // A missing query, a missing repository or a false flag clear only the local results and
        // leave fallbackHolder unchanged.
        val term = query ?: run { resultsHolder.value = emptyList<Any?>(); return }
        val repo = repository ?: run { resultsHolder.value = emptyList<Any?>(); return }
        if (!(enabledFlag.value as Boolean)) { resultsHolder.value = emptyList<Any?>(); return }
        val local = runCatching { repo.listBotEntries(term) }
        resultsHolder.value = local.getOrDefault(emptyList())
        // The remote listing is capped at 20 entries.
        val remote = remoteSource?.let { runCatching { it.store.listBotEntries(term, 20) } }
        fallbackHolder.value = remote?.getOrDefault(emptyList()) ?: emptyList()
    }
}
