package app.core

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import com.priviren.app.AetherApp
import firstparty.FirstPartyStandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The membership page (extensions -> 会员: ComposeLambda3 id 8 with EntitlementSync) against the first-party stand-in,
 * signed in: the plan cards show the plans' prices, the membership rows show none (未订阅, the entitlement snapshot
 * NONE: the stand-in answers unsigned), a purchase creates an unpaid order and the trial is refused.
 */
@RunWith(RobolectricTestRunner::class)
class MembershipPlansTest {
    @get:Rule val compose = createEmptyComposeRule()
    @get:Rule val main = MainActivityRule()
    private val server = FirstPartyStandInServer(1000, 3600)

    @After
    fun stopServer() {
        server.close()
        RechargeApi.defaultBaseUrl = "https://api.example"
    }

    private fun waitFor(text: String) =
        compose.waitUntil(10000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    @Test fun plansShowAndAnswerUnpaid() {
        RechargeApi.defaultBaseUrl = server.baseUrl()
        val app = ApplicationProvider.getApplicationContext<AetherApp>()
        app.getSharedPreferences("priviren_account_session", 0).edit().putString("session_token", signIn(server, "Alice").token).commit()
        val activity = main.start(compose)
        compose.runOnUiThread { activity.navController!!.navigate("extensions") }
        compose.onNodeWithText("会员").performClick()
        waitFor("¥9.90 / 月")
        waitFor("¥19.90 / 月")
        waitFor("你还没有开通会员")
        waitFor("订阅后可访问会员专属扩展")
        waitFor("状态 NONE")
        assertTrue("/v1/me/entitlements" in server.calls)

        compose.onNodeWithText("开通小会员").performScrollTo().performClick()
        waitFor("调起微信支付失败")
        assertEquals(listOf("skill_monthly"), server.membershipOrders.values.map { it.substringAfter('/') })
        compose.onNodeWithText("免费试用 7 天").performScrollTo().performClick()
        waitFor("试用不可用")
    }
}
