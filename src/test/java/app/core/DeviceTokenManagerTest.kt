package app.core

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import firstparty.FirstPartyStandInServer
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Device token (DeviceTokenManager with TokenApi pointed at the first-party stand-in, stubs/firstparty):
 * the first token is registered with the account token, a token about to expire is renewed at
 * /v1/device/token, the session check lists the models the token may use, and a refused account
 * token leaves no device token and the state LOGIN_EXPIRED.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceTokenManagerTest {
    // A first registration gets a short life, so the next use renews it.
    private val server = FirstPartyStandInServer(1000, 30)

    @After
    fun stopServer() = server.close()

    private fun manager(accountToken: String?): DeviceTokenManager {
        val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("device_token_test", 0)
        val api = TokenApi(server.baseUrl())
        return DeviceTokenManager(api, DeviceIdStore(prefs), { accountToken }, false, { _: Any?, _: Any? -> Unit })
    }

    @Test
    fun registersRenewsAndChecksTheDeviceToken() {
        val manager = manager(signIn(server, "Alice").token)
        val deviceId = manager.getDeviceId()
        val first = manager.getDeviceToken()
        assertEquals("dt-1-" + deviceId.takeLast(4), first)
        val renewed = manager.getDeviceToken()
        assertEquals("dt-2-" + deviceId.takeLast(4), renewed)
        assertEquals(renewed, manager.getDeviceToken())
        assertEquals(listOf("/auth/wechat/login", "/v1/device/register", "/v1/device/token"), server.calls)
        assertEquals(AccountState.OK, manager.stateHolder.value)

        val session = manager.checkSession()
        assertEquals(IdListOk(arrayListOf<Any?>("model-for-" + deviceId.takeLast(4))), session)
        val request = manager.authorize(Request.Builder().url("http://127.0.0.1/v1/chat/completions").build())
        assertEquals("Bearer $renewed", request.header("Authorization"))
        assertEquals(deviceId, request.header("X-Device-Id"))
    }

    @Test
    fun refusedAccountTokenMeansLoginRequired() {
        val manager = manager("acct-unknown")
        assertNull(manager.getDeviceToken())
        assertEquals(AccountState.LOGIN_EXPIRED, manager.stateHolder.value)
        assertEquals(TokenStates, manager.checkSession())
    }
}
