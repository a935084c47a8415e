package app.core

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Two tasks under one name, as their callers build them. The store's form reads the provider config from the provider
 * database for ProviderStoreLoader (the result is a ProviderConfig). The list form (ActionRunner4 variant 6, the
 * providers list's check of all) checks each provider of the list in turn (checkAllProviders), with the list's
 * progress pair, health store, set of providers being checked and error state.
 */
@Suppress("UNCHECKED_CAST")
class ProviderLoadTask private constructor(
    @JvmField val repository: SettingsStore,
    private val instances: List<*>?,
    private val progress: MutableState<*>?,
    private val context: Context?,
    private val keys: ProviderHealthKeys?,
    private val checking: MutableState<*>?,
    private val error: MutableState<*>?,
) : suspend (CoroutineScope) -> Any? {
    constructor(settingsStore: SettingsStore, continuation: Continuation<*>?) : this(settingsStore, null, null, null, null, null, null)

    constructor(
        instances: List<*>, progress: MutableState<*>, context: Context, settingsStore: SettingsStore, keys: ProviderHealthKeys,
        checking: MutableState<*>, error: MutableState<*>, continuation: Continuation<*>?,
    ) : this(settingsStore, instances, progress, context, keys, checking, error)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        if (instances == null) return repository.load()
        checkAllProviders(instances, progress as MutableState<Any?>, context!!, repository, keys!!, checking as MutableState<Any?>, error as MutableState<Any?>)
        return Unit
    }
}
