package app.core

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J52 recharge order polling (RechargeOrderFetcher through RechargeApi pointed at a local billing
 * stand-in): the stand-in answers every order of a known account unpaid, an unknown order with its
 * error, and a refused token with 401.
 */
@RunWith(RobolectricTestRunner::class)
class RechargeOrderStatusTest {
    private lateinit var server: HttpServer
    private val orders = mapOf("acct-1" to setOf("order 1/a"))

    @Before
    fun startBilling() {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/v1/ai/recharge/orders/") { exchange ->
            val token = exchange.requestHeaders.getFirst("Authorization").orEmpty().removePrefix("Bearer ")
            val orderId = exchange.requestURI.path.removePrefix("/v1/ai/recharge/orders/")
            val (status, body) = when {
                token !in orders -> 401 to "{}"
                orderId !in orders.getValue(token) -> 404 to JSONObject().put("ok", false).put("error", "order_not_found").toString()
                else -> 200 to JSONObject().put("ok", true).put("orderId", orderId).put("status", "NOTPAY").toString()
            }
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    @After
    fun stopBilling() = server.stop(0)

    private fun fetch(orderId: String, token: String): Any? {
        val api = RechargeApi("http://127.0.0.1:" + server.address.port + "/")
        return RechargeOrderFetcher(orderId, api, token, null)
            .invoke(CoroutineScope(EmptyCoroutineContext), Continuation<Any?>(EmptyCoroutineContext) { })
    }

    @Test
    fun orderStatusReadsUnpaidOrRefused() {
        assertEquals(QuotaStatus(null, "NOTPAY"), fetch("order 1/a", "acct-1"))
        assertEquals(StatusError("order_not_found"), fetch("order-2", "acct-1"))
        assertEquals(AuthFailure, fetch("order 1/a", "acct-unknown"))
    }
}
