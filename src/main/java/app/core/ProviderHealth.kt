package app.core

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A provider's health as its check left it (StatusParser reads it back from the health store, ProviderHealthKeys):
 * the model list answered (OK), the key was refused (AUTH_FAILED), the provider could not be reached or asked to be
 * retried (UNREACHABLE), another failure (ERROR), or the kind has no model-list check (UNSUPPORTED).
 */
enum class StatusValue { OK, AUTH_FAILED, UNREACHABLE, ERROR, UNSUPPORTED }

/** One provider's stored health (StatusParser): its level, the check's time in ms, its error, when it ran, the HTTP code. */
class ProviderStatus(
    @JvmField val status: StatusValue,
    @JvmField val latency: Long?,
    @JvmField val error: String?,
    @JvmField val testedAt: Long,
    @JvmField val code: Int?,
)

/**
 * Checks one provider (LaunchSyncJob, the list's check of one card; ProviderLoadTask's list form, the check of all):
 * the provider id joins [statusState]'s set of providers being checked, ModelListFetcher asks the provider's model
 * list with its stored key, and the outcome is written to the health store under the provider's keys (status,
 * latency, error, code, testedAt) for StatusParser; then the id leaves the set. A failure of the check itself is
 * published in [errorState].
 */
@Suppress("UNCHECKED_CAST")
suspend fun checkProviderHealth(
    context: Context,
    settings: SettingsStore,
    config: ProviderHealthKeys,
    statusState: MutableState<Any?>,
    errorState: MutableState<Any?>,
    owner: ProviderInstance,
) {
    val id = owner.id
    statusState.value = (statusState.value as Set<String>) + id
    try {
        val fetch = ModelListFetcher(owner, context, settings.getApiKey(owner), null) as suspend CoroutineScope.() -> Any?
        val result = withContext(Dispatchers.IO, fetch) as ModelListResult
        val (status, error, code) = when (val state = result.state) {
            null -> Triple(StatusValue.UNSUPPORTED, null, null)
            is IdListOk -> Triple(StatusValue.OK, null, null)
            TokenStates -> Triple(StatusValue.AUTH_FAILED, "HTTP 401", 401)
            is TokenRetryable -> Triple(StatusValue.UNREACHABLE, state.message, null)
            is FailureResult2 -> Triple(StatusValue.ERROR, state.message, null)
            else -> Triple(StatusValue.ERROR, state.toString(), null)
        }
        val store = config.store
        store.putPref(ProviderHealthKeys.providerHealthKey(id, "status"), status.name)
        store.putPref(ProviderHealthKeys.providerHealthKey(id, "latency"), if (result.elapsedMillis >= 0) result.elapsedMillis.toString() else "")
        store.putPref(ProviderHealthKeys.providerHealthKey(id, "error"), error ?: "")
        store.putPref(ProviderHealthKeys.providerHealthKey(id, "code"), code?.toString() ?: "")
        store.putPref(ProviderHealthKeys.providerHealthKey(id, "testedAt"), System.currentTimeMillis().toString())
    } catch (e: Exception) {
        errorState.value = e.message ?: e.javaClass.simpleName
    } finally {
        statusState.value = (statusState.value as Set<String>) - id
    }
}

/** The check of every provider (ProviderLoadTask's list form): one after the other, [progress] holding (done, total). */
internal suspend fun checkAllProviders(
    instances: List<*>, progress: MutableState<Any?>, context: Context, settings: SettingsStore, keys: ProviderHealthKeys,
    checking: MutableState<Any?>, error: MutableState<Any?>,
) {
    try {
        instances.forEachIndexed { index, instance ->
            progress.value = Pair(index, instances.size)
            checkProviderHealth(context, settings, keys, checking, error, instance as ProviderInstance)
        }
    } finally {
        progress.value = null
    }
}
