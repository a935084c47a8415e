package app.core

import com.priviren.app.AetherApp
import com.priviren.app.data.db.ConnectorEntity
import kotlin.coroutines.Continuation
import java.util.Locale
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/** 查询连接器的 endpoint URL 并解析为小写的 scheme/host 与端口；URL 无法解析时返回 null。 */
suspend fun resolveConnectorEndpoint(
    conn: String,
    container: AetherApp
): Origin? {
    // Returns null if the connector is missing, has no endpoint URL, or its URL does not parse.
    return (container.container.database.connectorDao().getById(conn) as ConnectorEntity?)?.endpointUrl?.toHttpUrlOrNull()?.let {
        // Locale.ROOT keeps lowercasing the same on every device locale.
        Origin(
            scheme = it.scheme.lowercase(Locale.ROOT),
            host = it.host.lowercase(Locale.ROOT),
            port = it.port
        )
    }
}

/**
 * The origin resolver that AetherApp's connector credential store (AppServiceFactory variant 8) is
 * built with: the origin of the connector's stored endpoint, through [resolveConnectorEndpoint].
 */
class ResolveConnectorEndpoint(private val app: AetherApp) : suspend (String) -> Origin? {
    /** The form the Java launch sites call: the coroutine completion they pass (null) comes last. */
    constructor(app: AetherApp, completion: Continuation<*>?) : this(app)

    override suspend fun invoke(connectorId: String): Origin? = resolveConnectorEndpoint(connectorId, app)
}
