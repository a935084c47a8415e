package app.core

import com.priviren.app.AetherApp
import java.util.Locale
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/** 查询连接器的 endpoint URL 并解析为小写的 scheme/host 与端口；URL 无法解析时返回 null。 */
suspend fun resolveConnectorEndpoint(
    conn: String,
    container: AetherApp
): Origin? {
    // Returns null if the connector is missing, has no endpoint URL, or its URL does not parse.
    return container.container.database.connectorDao().getById(conn)?.endpointUrl?.toHttpUrlOrNull()?.let {
        // Locale.ROOT keeps lowercasing the same on every device locale.
        Origin(
            scheme = it.scheme.lowercase(Locale.ROOT),
            host = it.host.lowercase(Locale.ROOT),
            port = it.port
        )
    }
}
