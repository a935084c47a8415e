package app.core

import kotlinx.coroutines.withContext

/** Computes the details with ProviderDetailsCollector and stores the result in output. */
suspend fun assignValue(repo: SettingsStore, query: ProviderInstance, output: MutableState2) {
    // If the collector throws, output keeps its previous value.
    val result = withContext(DispatcherHolder2.instance, ProviderDetailsCollector(repo, query, null))
    output.value = result
}
