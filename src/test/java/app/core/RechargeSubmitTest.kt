package app.core

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J52 recharge (RechargeService through RechargeApi pointed at a local billing stand-in): an order
 * is created at /v1/ai/recharge/orders (one order per Idempotency-Key, quota from the amount), the
 * unpaid test order is reported, and polling its status finds it still unpaid (NOTPAY), so the
 * service answers Confirming with the order's quota; a refused token is told apart.
 */
@RunWith(RobolectricTestRunner::class)
class RechargeSubmitTest {
    private lateinit var server: HttpServer
    private val accounts = setOf("acct-1")
    private val tokensPerYuan = 1000L
    // order id -> quota; every order stays unpaid: the payment stand-in never pays.
    private val orders = LinkedHashMap<String, Long>()
    private val byKey = HashMap<String, String>()

    @Before
    fun startBilling() {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/v1/ai/recharge/orders") { exchange ->
            val token = exchange.requestHeaders.getFirst("Authorization").orEmpty().removePrefix("Bearer ")
            val path = exchange.requestURI.path
            val (status, body) = when {
                token !in accounts -> 401 to "{}"
                exchange.requestMethod == "POST" && path == "/v1/ai/recharge/orders" -> {
                    val amount = JSONObject(exchange.requestBody.readBytes().decodeToString()).getDouble("amountYuan")
                    val key = exchange.requestHeaders.getFirst("Idempotency-Key").orEmpty()
                    val orderId = byKey.getOrPut(key) { "ord-" + (orders.size + 1) }
                    orders.getOrPut(orderId) { (amount * tokensPerYuan).toLong() }
                    val payParams = JSONObject().put("appId", "wx-test").put("partnerId", "p1").put("prepayId", "pre-$orderId")
                        .put("package", "Sign=WXPay").put("nonceStr", "n-$orderId").put("timeStamp", "1").put("sign", "s-$orderId")
                    200 to JSONObject().put("ok", true).put("orderId", orderId).put("amountYuan", amount)
                        .put("quota", orders.getValue(orderId)).put("status", "NOTPAY").put("payParams", payParams).toString()
                }
                exchange.requestMethod == "GET" && path.removePrefix("/v1/ai/recharge/orders/") in orders -> {
                    val orderId = path.removePrefix("/v1/ai/recharge/orders/")
                    200 to JSONObject().put("ok", true).put("orderId", orderId).put("status", "NOTPAY").put("quota", orders.getValue(orderId)).toString()
                }
                else -> 404 to JSONObject().put("ok", false).put("error", "order_not_found").toString()
            }
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    @After
    fun stopBilling() = server.stop(0)

    @Test
    fun orderIsCreatedAndPolledToItsStatus() = runBlocking {
        val created = mutableListOf<String>()
        val paid = mutableListOf<WeChatPayParams>()
        val service = RechargeService(
            RechargeApi("http://127.0.0.1:" + server.address.port + "/"),
            { params -> paid += params; RechargePaymentOutcome.NotConfirmed },
            onOrderCreated = { created += it },
        )
        // A test order is not paid through the gateway.
        assertEquals(RechargeSubmitOutcome.Failure("测试订单未结算，请稍后重试"), service.submitRecharge("acct-1", 12.5, "key-1", true))
        assertEquals(listOf("ord-1"), created)
        assertTrue(paid.isEmpty())
        assertEquals(RechargeSubmitOutcome.Confirming(quota = 12500L, orderId = "ord-1"), service.checkOrder("acct-1", "ord-1"))
        assertEquals(RechargeSubmitOutcome.Pending, service.checkOrder("acct-unknown", "ord-1"))
        assertEquals(RechargeSubmitOutcome.Skipped, service.submitRecharge(null, 12.5, "key-2", false))
    }
}
