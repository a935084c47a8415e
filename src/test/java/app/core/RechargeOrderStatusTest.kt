package app.core

import firstparty.FirstPartyStandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Recharge order polling (RechargeOrderFetcher through RechargeApi pointed at the first-party stand-in's billing,
 * stubs/firstparty): an order of a signed-in account reads unpaid, an unknown order gives its error, and a refused
 * token gives AuthFailure.
 */
@RunWith(RobolectricTestRunner::class)
class RechargeOrderStatusTest {
    private val server = FirstPartyStandInServer(1000, 3600)

    @After
    fun stopBilling() = server.close()

    private fun fetch(orderId: String, token: String): Any? =
        runJob(RechargeOrderFetcher(orderId, RechargeApi(server.baseUrl() + "/"), token, null))

    @Test
    fun orderStatusReadsUnpaidOrRefused() {
        val token = signIn(server, "Alice").token
        val order = RechargeService(RechargeApi(server.baseUrl() + "/"), { RechargePaymentOutcome.NotConfirmed })
        kotlinx.coroutines.runBlocking { order.submitRecharge(token, 1.0, "key-1", true) }
        assertEquals(QuotaStatus(1000L, "NOTPAY"), fetch("ord-1", token))
        assertEquals(StatusError("order_not_found"), fetch("ord-2", token))
        assertEquals(AuthFailure, fetch("ord-1", "acct-unknown"))
    }
}
