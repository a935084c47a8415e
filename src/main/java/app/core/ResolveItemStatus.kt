package app.core
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The connector store that resolveItemStatus adds a catalog entry to. */
typealias ConnectorServices = ConnectorRepository

/** A catalog entry's way to connect (name, endpoint, route), as resolveItemStatus adds it. */
typealias ResolvableItem = AuthStrategy

internal suspend fun resolveItemStatus(
    source: ConnectorServices,
    item: ResolvableItem,
    uiState: MutableState<Any?>,
    completedCount: MutableIntState,
    initialState: MutableState<String?>,
    prNumber: MutableState<RegistrationFailure?>,
) {
    val result = source.createConnector(item.name, item.endpoint, null, AuthMode.NONE, item.route, ConnectorOrigin.BUILTIN)
    // Cleared before branching, whatever the result.
    uiState.value = null
    when (result) {
        is RegistrationSuccess -> {
            // The completed count rises only for a connector that was added; a failure leaves it and
            // the opened id unchanged.
            val count = completedCount.intValue + 1
            completedCount.intValue = count
            initialState.value = result.connector.id
        }

        is RegistrationFailure -> prNumber.value = result
    }
}

/**
 * The connect that AuthStateCollector case 0 launches for a catalog entry that needs no credential: the entry is
 * added as a built-in connector with no auth; [pendingId] is cleared, a success counts in [reloads] and puts the new
 * connector's id in [opened], a failure goes to [failure].
 */
class ResolveItemStatus(
    private val repository: ConnectorRepository,
    private val strategy: AuthStrategy,
    private val pendingId: MutableState<Any?>,
    private val reloads: MutableIntState,
    private val opened: MutableState<String?>,
    private val failure: MutableState<RegistrationFailure?>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = resolveItemStatus(repository, strategy, pendingId, reloads, opened, failure)
}
