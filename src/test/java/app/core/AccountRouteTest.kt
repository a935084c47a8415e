package app.core

import android.app.Application
import android.content.Context
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import com.priviren.app.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelmsg.SendAuth
import firstparty.FirstPartyStandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The account route (FDefaultDelegate kind 22 -> AccountScreen, SettingsComposable variant 0 with its card, opened from
 * the usage page's top bar) with the account server at the first-party stand-in (stubs/firstparty): this host has no
 * WeChat client, so the WeChat row says so; WeChat's answer to a sent request, handed to WXEntryActivity as the SDK
 * delivers it, signs the account in (the page then shows the device token; the membership and its entitlements are the
 * membership page's: MembershipPlansTest); logout ends the session at the server, and deleting the account removes it there.
 */
@RunWith(RobolectricTestRunner::class)
class AccountRouteTest {
    @get:Rule val compose = createEmptyComposeRule()
    @get:Rule val app = MainActivityRule()
    private val server = FirstPartyStandInServer(1000, 3600)
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun stopServer() {
        server.close()
        RechargeApi.defaultBaseUrl = "https://api.example"
        WeChatApi.lastState = null
    }

    private fun waitForText(text: String) =
        compose.waitUntil(30000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    /**
     * WeChat's approval of the latest request (its state is [sent]: as if sent, since no client is here) answering the
     * request whose state was [answered], delivered to WXEntryActivity as the SDK sends it.
     */
    private fun answerFromWeChat(nickname: String, sent: String = "state-$nickname", answered: String = sent, code: String = server.authorize(nickname)) {
        WeChatApi.lastState = sent
        val resp = SendAuth.Resp().apply { this.code = code; state = answered; errCode = 0 }
        val args = MMessageActV2.Args().apply {
            targetPkgName = context.packageName
            content = "weixin://sendresp?appid="
            bundle = android.os.Bundle().also { resp.toBundle(it) }
        }
        MMessageActV2.send(context, args)
        val intent = shadowOf(context as Application).nextStartedActivity.putExtra("wx_token_key", "com.tencent.mm.openapi.token")
        assertEquals(WXEntryActivity::class.java.name, intent.component!!.className)
        Robolectric.buildActivity(WXEntryActivity::class.java, intent).create()
    }

    private fun openAccount() {
        RechargeApi.defaultBaseUrl = server.baseUrl()
        val activity = app.start(compose)
        compose.runOnUiThread { activity.navController!!.navigate("usage") }
        compose.onNodeWithText("Account").performClick()
        waitForText("本地模式")
    }

    @Test fun signInLogOutAndDeleteTheAccount() {
        openAccount()
        // No WeChat client on this host: the request cannot be sent.
        compose.onNodeWithText("微信登录").performClick()
        compose.waitUntil(10000) { compose.onAllNodes(hasText("未检测到微信客户端")).fetchSemanticsNodes().isNotEmpty() }

        answerFromWeChat("Alice")
        waitForText("已通过微信登录（账号仅用于身份识别，不代表任何授权或权益）")
        // The account page shows the name, and so does the app drawer's header (composed while the drawer is closed).
        assertTrue(compose.onAllNodes(hasText("Alice")).fetchSemanticsNodes().isNotEmpty())
        val token = context.getSharedPreferences("priviren_account_session", 0).getString("session_token", null)
        assertEquals(setOf(token), server.accountTokens.keys)
        // Signed in, the page shows the device token the server issued for this device.
        compose.waitUntil(10000) { compose.onAllNodes(hasText("dt-1-", substring = true)).fetchSemanticsNodes().isNotEmpty() }

        compose.onNodeWithText("退出登录").performScrollTo().performClick()
        waitForText("本地模式")
        assertTrue(server.accountTokens.isEmpty())
        assertEquals(null, context.getSharedPreferences("priviren_account_session", 0).getString("session_token", null))

        answerFromWeChat("Alice")
        waitForText("注销账号")
        compose.onNodeWithText("注销账号").performScrollTo().performClick()
        compose.onNodeWithText("注销").performClick()
        waitForText("本地模式")
        assertTrue("/account/delete" in server.calls)
        // The deleted account is gone: the same WeChat user signs in as a new one.
        assertEquals("u-2", signIn(server, "Alice").user.id)
    }

    /** An answer to an older request (another state) is not exchanged; a code the server refuses shows its reason. */
    @Test fun answersThatSignNobodyIn() {
        openAccount()
        answerFromWeChat("Bob", sent = "state-newer", answered = "state-older")
        answerFromWeChat("Carol", code = "code-unknown")
        waitForText("微信登录失败（invalid_code）")
        assertTrue(compose.onAllNodes(hasText("本地模式")).fetchSemanticsNodes().isNotEmpty())
        // The answer to the latest request, handed over after them, signs in; Bob's was never sent to the server.
        answerFromWeChat("Alice")
        waitForText("退出登录")
        assertTrue(compose.onAllNodes(hasText("Alice")).fetchSemanticsNodes().isNotEmpty())
        assertEquals(listOf("/auth/wechat/login", "/auth/wechat/login"), server.calls.filter { it.startsWith("/auth/") })
    }
}
