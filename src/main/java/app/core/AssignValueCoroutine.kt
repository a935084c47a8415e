package app.core

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.withContext

/** Computes the details with ProviderDetailsCollector and stores the result in output. */
suspend fun assignValue(repo: SettingsStore, query: ProviderInstance, output: MutableState<Any?>) {
    // If the collector throws, output keeps its previous value.
    val result = withContext(DispatcherHolder2.instance, ProviderDetailsCollector(repo, query, null))
    output.value = result
}
