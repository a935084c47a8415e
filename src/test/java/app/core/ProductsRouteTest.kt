package app.core

import android.content.Context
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
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The products route (settings -> Products, FDefaultDelegate kind 19 -> ProductsScreen around PackInstaller) with the
 * pack store at the first-party stand-in (stubs/firstparty): its catalog lists the published pack; the pack's download
 * (with the signed-in account's bearer token) is refused while the membership is unpaid, and where this test marks the
 * account paid the archive downloads, passes the installer's checks and its skill is installed, stamped with its pack;
 * with no licence the installed pack stays blocked for use.
 */
@RunWith(RobolectricTestRunner::class)
class ProductsRouteTest {
    @get:Rule val compose = createEmptyComposeRule()
    @get:Rule val app = MainActivityRule()
    private val paidTokens = mutableSetOf<String>()
    // The only payment there is: this test's own override of the stand-in's billing answer.
    private val server = object : FirstPartyStandInServer(1000, 3600) {
        override fun isPaid(accountToken: String) = accountToken in paidTokens
    }

    @After
    fun stopStore() {
        server.close()
        RechargeApi.defaultBaseUrl = "https://api.example"
    }

    private fun waitForText(text: String) =
        compose.waitUntil(40000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    /** Publishes a one-skill pack, signs an account in (its session token stored as SessionSaveCoroutine does), opens Products. */
    private fun openProducts(): String {
        server.publishPack("priviren.pack.notes", "1.2.0", 990, mapOf("notes/SKILL.md" to "---\nname: Meeting Notes\ndescription: Notes\n---\n\nWrite notes.", "notes/templates/minutes.md" to "# Minutes"))
        RechargeApi.defaultBaseUrl = server.baseUrl()
        val token = signIn(server, "Alice").token
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("priviren_account_session", 0).edit()
            .putString("session_token", token).commit()
        app.start(compose)
        SettingsRouteTest.openPage(compose, "Products")
        waitForText("v1.2.0 · ¥9.90 · LISTED")
        return token
    }

    private fun skills() = (ApplicationProvider.getApplicationContext<Context>() as AetherApp).container.skillRepository

    @Test fun aPackIsRefusedWhileUnpaidAndInstallsOncePaid() {
        val token = openProducts()
        compose.onNodeWithText("priviren.pack.notes").performScrollTo().performClick()
        waitForText("下载失败（HTTP 402）")
        assertEquals("/v1/membership/download/priviren.pack.notes/1.2.0/pack.zip", server.calls.last())
        assertNull(skills().readSkillFile("meeting-notes", "SKILL.md"))

        paidTokens += token
        compose.onNodeWithText("priviren.pack.notes").performScrollTo().performClick()
        waitForText("安装完成")
        assertEquals("# Minutes", skills().readSkillFile("meeting-notes", "templates/minutes.md"))
        assertTrue(skills().readSkillFile("meeting-notes", "priviren-pack.json")!!.contains("\"packId\":\"priviren.pack.notes\""))
        // Installed, and still blocked for use: no licence covers the agent feature.
        waitForText("已安装 v1.2.0 · 未获许可证授权（Agent）")
    }
}
