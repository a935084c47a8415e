package app.core

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test

/**
 * J53 membership pack download (MembershipDownloadCoroutine through the pack store client pointed at
 * a local stand-in): without a bearer token, or for an account the billing stand-in holds unpaid,
 * the download is refused and the job returns null; an account paid in test code gets the file.
 */
class MembershipDownloadTest {
    private lateinit var server: HttpServer
    private val paidTokens = mutableSetOf<String>()

    @Before
    fun startStore() {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/v1/membership/download/") { exchange ->
            val auth = exchange.requestHeaders.getFirst("Authorization").orEmpty()
            val token = auth.removePrefix("Bearer ").trim()
            val (status, body) = when {
                !auth.startsWith("Bearer ") || token.isEmpty() -> 401 to "{\"error\":\"unauthorized\"}"
                token !in paidTokens -> 402 to "{\"error\":\"membership_unpaid\"}"
                else -> 200 to exchange.requestURI.path.removePrefix("/v1/membership/download/")
            }
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    @After
    fun stopStore() = server.stop(0)

    private fun download(token: String): Any? {
        val store = SuspendOwner2("http://127.0.0.1:" + server.address.port)
        val job = MembershipDownloadCoroutine(store, "member-1", "skills", "pack.zip", token, null)
        return job.invoke(CoroutineScope(EmptyCoroutineContext), Continuation<Any?>(EmptyCoroutineContext) { })
    }

    @Test
    fun downloadIsRefusedWithoutTokenOrWhenUnpaid() {
        assertNull(download(""))
        assertNull(download("account-unpaid"))
        paidTokens += "account-paid"
        assertEquals("member-1/skills/pack.zip", download("account-paid"))
    }
}
