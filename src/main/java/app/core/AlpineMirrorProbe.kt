package app.core

import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AlpineMirrorProbe {

    /** Returns true if the official Alpine CDN is reachable (HEAD → 2xx–4xx = server alive). */
    suspend fun probe(): Boolean = withContext(Dispatchers.IO) {
        try {
            val conn = URL("https://dl-cdn.alpinelinux.org/alpine/").openConnection() as HttpURLConnection
            conn.requestMethod = "HEAD"
            // Connect and read are each capped at 5 s, so an unresponsive host cannot stall the
            // probe indefinitely.
            conn.connectTimeout = 5_000
            conn.readTimeout = 5_000
            val code = conn.responseCode
            conn.disconnect()
            // Any reply below 500, including 404, shows the server answered. A 5xx reply counts as
            // unreachable.
            code in 200..499
        } catch (_: Exception) {
            // Any connection failure counts as unreachable.
            false
        }
    }
}
