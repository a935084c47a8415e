package app.core

import com.priviren.app.AetherApp
import kotlin.coroutines.Continuation

/**
 * The app's task that AetherApp's connector registry (AppState2, AppServiceFactory variant 0) is built
 * with, beside the credential repository whose resolver is the same lookup: the origin of a
 * connector's stored endpoint ([resolveConnectorEndpoint]). AppState2's members do not call it yet.
 */
class AppStateTask(private val app: AetherApp) : suspend (String) -> Origin? {
    /** The form the Java launch sites call: the coroutine completion they pass (null) comes last. */
    constructor(app: AetherApp, completion: Continuation<*>?) : this(app)

    override suspend fun invoke(connectorId: String): Origin? = resolveConnectorEndpoint(connectorId, app)
}
