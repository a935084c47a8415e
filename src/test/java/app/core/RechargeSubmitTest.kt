package app.core

import firstparty.FirstPartyStandInServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Recharge (RechargeService through RechargeApi pointed at the first-party stand-in's billing, stubs/firstparty):
 * an order is created at /v1/ai/recharge/orders (one order per Idempotency-Key, quota from the amount), the unpaid test
 * order is reported, and polling its status finds it still unpaid (NOTPAY), so the service answers Confirming with the
 * order's quota; a refused token is told apart.
 */
@RunWith(RobolectricTestRunner::class)
class RechargeSubmitTest {
    private val server = FirstPartyStandInServer(1000, 3600)

    @After
    fun stopBilling() = server.close()

    @Test
    fun orderIsCreatedAndPolledToItsStatus() = runBlocking {
        val token = signIn(server, "Alice").token
        val created = mutableListOf<String>()
        val paid = mutableListOf<WeChatPayParams>()
        val service = RechargeService(
            RechargeApi(server.baseUrl() + "/"),
            { params -> paid += params; RechargePaymentOutcome.NotConfirmed },
            onOrderCreated = { created += it },
        )
        // A test order is not paid through the gateway.
        assertEquals(RechargeSubmitOutcome.Failure("测试订单未结算，请稍后重试"), service.submitRecharge(token, 12.5, "key-1", true))
        assertEquals(listOf("ord-1"), created)
        assertTrue(paid.isEmpty())
        assertEquals(RechargeSubmitOutcome.Confirming(quota = 12500L, orderId = "ord-1"), service.checkOrder(token, "ord-1"))
        assertEquals(RechargeSubmitOutcome.Pending, service.checkOrder("acct-unknown", "ord-1"))
        assertEquals(RechargeSubmitOutcome.Skipped, service.submitRecharge(null, 12.5, "key-2", false))
    }
}
