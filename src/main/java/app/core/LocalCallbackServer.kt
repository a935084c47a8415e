package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URI
import java.net.URLDecoder

class LocalCallbackServer {

    private val host = "127.0.0.1"
    private val port = 53682
    private val callbackPath = "/callback"
    private val timeoutMillis = 300_000L

    @Volatile private var serverSocket: ServerSocket? = null

    /**
     * Returns PortUnavailable when the bind fails, null when accept or reading fails or times out,
     * ServerError when onListening throws an IOException, and otherwise the parsed result.
     */
    suspend fun awaitCallback(onListening: suspend () -> Unit): CallbackResult? {
        val socket = try {
            // A failed bind closes the fresh socket before rethrowing, so no unbound socket is
            // left open; IOException and SecurityException both become PortUnavailable, while
            // other exceptions propagate.
            ServerSocket().also { s ->
                try { s.bind(InetSocketAddress(InetAddress.getByName(host), port)) }
                catch (e: Exception) { try { s.close() } catch (_: IOException) {}; throw e }
            }
        } catch (_: IOException) {
            return CallbackResult.PortUnavailable
        } catch (_: SecurityException) {
            return CallbackResult.PortUnavailable
        }

        serverSocket = socket

        try {
            // onListening runs only after the bind succeeded, so a caller can open the browser
            // knowing the port is already listening.
            onListening()
            return withContext(Dispatchers.IO) {
                try {
                    // Only one connection is accepted, so the first request ends the wait even if
                    // it is a 404. An IOException here, including the accept timeout, yields null.
                    socket.soTimeout = timeoutMillis.toInt()
                    val client = socket.accept()
                    if (client != null) {
                        // readCallbackRequest returns null for an empty stream, a malformed
                        // request line or a wrong path, and each of those becomes DeniedResult;
                        // the client socket is closed whatever the outcome.
                        try { readCallbackRequest(client) ?: CallbackResult.DeniedResult("callback has no code") }
                    finally { try { client.close() } catch (_: IOException) {} }
                    } else CallbackResult.DeniedResult("callback has no code")
                } catch (_: IOException) { null }
            }
        } catch (_: IOException) {
            return CallbackResult.ServerError
        } finally {
            // Runs on every exit, including cancellation, so the port is released and serverSocket
            // cleared.
            try { socket.close() } catch (_: IOException) {}
            serverSocket = null
        }
    }

    /**
     * Reads only the request line and discards the headers up to the blank line; any request body
     * is never read.
     */
    private fun readCallbackRequest(socket: Socket): CallbackResult? {
        val reader = BufferedReader(InputStreamReader(socket.getInputStream(), Charsets.UTF_8))
        // Null when the client closes the connection before sending a line.
        val requestLine = reader.readLine() ?: return null
        // drain headers
        var line: String? = reader.readLine()
        // Stops at the blank line ending the headers or at end of stream.
        while (!line.isNullOrEmpty()) { line = reader.readLine() }

        // "GET /callback?code=abc&state=xyz HTTP/1.1" splits into three parts, and parts[1] is the
        // target with its query.
        val parts = requestLine.split(" ")
        if (parts.size < 2) return null
        val target = parts[1]
        // A prefix check, so a target with a query string after the path still matches.
        if (!target.startsWith(callbackPath)) {
            writeHttpResponse(socket, 404, "<html><body>Not found</body></html>")
            return null
        }

        // The target is joined to the host to form an absolute URI for parsing; if that fails, uri
        // is null, params is empty and the no-code branch answers.
        val uri = runCatching { URI("http://$host$target") }.getOrNull()
        // Each pair splits at its first "=", a key with no "=" gets an empty value, and a repeated
        // key keeps its last value. For example "code=a%2Bb" decodes to "a+b".
        val params = (uri?.rawQuery ?: "").split("&").filter { it.isNotEmpty() }.associate { kv ->
            val k = kv.substringBefore("=")
            val raw = kv.substringAfter("=", "")
            val decoded = URLDecoder.decode(raw, "UTF-8")
            k to decoded
        }

        // error is checked before code, so a redirect carrying both is treated as denied.
        params["error"]?.takeIf { it.isNotBlank() }?.let { err ->
            val body = "<html><body><h1>Authorization was not completed</h1><p>You can close this tab and try again in Corvia.</p></body></html>"
            writeHttpResponse(socket, 200, body)
            return CallbackResult.DeniedResult(err)
        }

        val code = params["code"]
        if (code.isNullOrBlank()) {
            val body = "<html><body><h1>Authorization was not completed</h1><p>You can close this tab and try again in Corvia.</p></body></html>"
            writeHttpResponse(socket, 200, body)
            return CallbackResult.DeniedResult("callback has no code")
        }

        val body = "<html><body><h1>Authorization complete</h1><p>You can close this tab.</p><script>window.close()</script></body></html>"
        writeHttpResponse(socket, 200, body)
        // The state is passed through as received and may be null; nothing here compares it.
        return CallbackResult.CallbackSuccess(code, params["state"])
    }

    private fun writeHttpResponse(socket: Socket, status: Int, body: String) {
        // Only 200 and 404 are ever sent, so any other status would also be labelled Not Found.
        val statusText = if (status == 200) "OK" else "Not Found"
        val bytes = body.toByteArray(Charsets.UTF_8)
        // Content-Length counts UTF-8 bytes rather than characters, and Connection: close matches
        // the single response per socket.
        val header = "HTTP/1.1 $status $statusText\r\n" +
                "Content-Type: text/html; charset=utf-8\r\n" +
                "Content-Length: ${bytes.size}\r\n" +
                "Connection: close\r\n" +
                "\r\n"
        socket.getOutputStream().write(header.toByteArray(Charsets.UTF_8))
        socket.getOutputStream().write(bytes)
        socket.getOutputStream().flush()
    }
}
