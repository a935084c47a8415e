package app.core

import com.priviren.app.AetherApp
import kotlin.coroutines.Continuation

/**
 * The origin resolver that AetherApp's connector credential repository (AppServiceFactory variant 7)
 * is built with: a bearer token is handed only to the origin of the connector's stored endpoint
 * ([resolveConnectorEndpoint]).
 */
class CredentialTask(private val app: AetherApp) : suspend (String) -> Origin? {
    /** The form the Java launch sites call: the coroutine completion they pass (null) comes last. */
    constructor(app: AetherApp, completion: Continuation<*>?) : this(app)

    override suspend fun invoke(connectorId: String): Origin? = resolveConnectorEndpoint(connectorId, app)
}
