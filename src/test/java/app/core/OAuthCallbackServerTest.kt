package app.core

import java.net.HttpURLConnection
import java.net.ServerSocket
import java.net.URL
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The OAuth callback leg: the loopback OAuthCallbackServer (served by CallbackServerTask)
 * takes the browser's redirect, shows the done page and hands the decoded code and state to its
 * handler, then stops.
 */
@RunWith(RobolectricTestRunner::class)
class OAuthCallbackServerTest {
    @Test
    fun redirectWithCodeReachesTheHandlerAndStopsTheServer() {
        val port = ServerSocket(0).use { it.localPort }
        val received = CountDownLatch(1)
        var code: Any? = null
        var state: Any? = null
        val server = OAuthCallbackServer(port, { c: Any?, s: Any? -> code = c; state = s; received.countDown(); Unit })
        server.start()
        try {
            var page = ""
            // The server thread binds the port shortly after start.
            for (attempt in 1..50) {
                try {
                    val connection = URL("http://127.0.0.1:$port/callback?code=a%2Bb%20c&state=s-1").openConnection() as HttpURLConnection
                    page = connection.inputStream.bufferedReader().readText()
                    break
                } catch (notYet: java.net.ConnectException) {
                    Thread.sleep(50)
                }
            }
            assertTrue(page, page.contains("Authorization complete"))
            assertTrue(received.await(5, TimeUnit.SECONDS))
            assertEquals("a+b c", code)
            assertEquals("s-1", state)
            // The task stops the server right after its handler returns.
            for (attempt in 1..50) if (server.active) Thread.sleep(50)
            assertFalse(server.active)
        } finally {
            server.stop()
        }
    }
}
