package app.core

import android.content.Context
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import firstparty.FirstPartyStandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The recharge route (Usage kind 2 -> RechargeScreenKt.RechargeScreen, opened from the usage page's top bar) with the
 * billing server at the first-party stand-in (stubs/firstparty): a signed-in account (its session token stored as
 * SessionSaveCoroutine stores it) pays the preset amount, the order is created at the stand-in and WeChat Pay is not
 * there (no client on this host), so the page waits for the payment; cancelling the wait keeps the order pending, and
 * its refresh finds it still unpaid.
 */
@RunWith(RobolectricTestRunner::class)
class RechargeRouteTest {
    @get:Rule val compose = createEmptyComposeRule()
    @get:Rule val app = MainActivityRule()
    private val server = FirstPartyStandInServer(1000, 3600)

    @After
    fun stopBilling() {
        server.close()
        RechargeApi.defaultBaseUrl = "https://api.example"
    }

    private fun waitForText(text: String) =
        compose.waitUntil(40000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    /** Signs an account in at the stand-in and stores its session token as SessionSaveCoroutine does, then opens the page. */
    private fun openSignedIn(billing: FirstPartyStandInServer) {
        RechargeApi.defaultBaseUrl = billing.baseUrl()
        val token = signIn(billing, "Alice").token
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("priviren_account_session", 0).edit()
            .putString("session_token", token).commit()
        val activity = app.start(compose)
        compose.runOnUiThread { activity.navController!!.navigate("usage") }
        compose.onNodeWithText("Recharge").performClick()
        waitForText("确认支付 ¥10.00")
        // The balance comes from the gateway's quota call: nothing paid yet.
        waitForText("0 tokens")
    }

    @Test fun anOrderIsCreatedAndStaysUnpaid() {
        openSignedIn(server)
        compose.onNodeWithText("确认支付 ¥10.00").performScrollTo().performClick()
        waitForText("取消等待")
        // The order is created, then polled while the page waits for WeChat Pay's answer.
        compose.waitUntil(20000) { "/v1/ai/recharge/orders/ord-1" in server.calls }
        assertEquals("/v1/ai/recharge/orders", server.calls.first { it.startsWith("/v1/ai/recharge/orders") })
        compose.onNodeWithText("取消等待").performScrollTo().performClick()
        waitForText("支付确认中，若已扣款请点刷新")
        // The pending order is checked once more on its own (up to ten polls, 18 s); its refresh link shows once that check is done.
        waitForText("刷新")
        val polled = server.calls.size
        compose.onNodeWithText("刷新").performScrollTo().performClick()
        compose.waitUntil(20000) { server.calls.size > polled && compose.onAllNodes(hasText("刷新")).fetchSemanticsNodes().isNotEmpty() }
        assertEquals("/v1/ai/recharge/orders/ord-1", server.calls.last())
        waitForText("支付确认中，若已扣款请点刷新")
    }

    /** Where a test marks the account paid, the order polled after WeChat Pay reads PAID, the page says so and the balance shows it. */
    @Test fun aPaidOrderIsReportedAsRecharged() {
        // The only payment there is: this test's own override of the stand-in's billing answer.
        val paying = object : FirstPartyStandInServer(1000, 3600) {
            override fun isPaid(accountToken: String) = true
        }
        paying.use {
            openSignedIn(it)
            compose.onNodeWithText("¥50").performClick()
            compose.onNodeWithText("确认支付 ¥50.00").performScrollTo().performClick()
            waitForText("充值成功")
            waitForText("50K tokens")
            assertEquals(listOf("/v1/ai/recharge/orders", "/v1/ai/recharge/orders/ord-1"), it.calls.filter { c -> c.startsWith("/v1/ai/recharge/orders") }.take(2))
        }
    }

    /** Signed out, the page shows no balance and a tap on pay sends nothing: it asks for a sign-in. */
    @Test fun signedOutPaymentAsksForASignIn() {
        RechargeApi.defaultBaseUrl = server.baseUrl()
        val activity = app.start(compose)
        compose.runOnUiThread { activity.navController!!.navigate("usage") }
        compose.onNodeWithText("Recharge").performClick()
        waitForText("未登录")
        compose.onNodeWithText("确认支付 ¥10.00").performScrollTo().performClick()
        waitForText("请先登录账号")
        assertEquals(emptyList<String>(), server.calls)
    }
}
