package app.core

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J51 device token (DeviceTokenManager with TokenApi pointed at a local account-server stand-in):
 * the first token is registered with the account token, a token about to expire is renewed at
 * /v1/device/token, the session check lists the models the token may use, and a refused account
 * token leaves no device token and the state LOGIN_EXPIRED.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceTokenManagerTest {
    private lateinit var server: HttpServer
    private val accounts = setOf("acct-1")
    private val issued = mutableListOf<String>()
    private val calls = mutableListOf<String>()

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path
            calls += path
            val bearer = exchange.requestHeaders.getFirst("Authorization").orEmpty().removePrefix("Bearer ")
            val deviceId = exchange.requestHeaders.getFirst("X-Device-Id").orEmpty()
            val (status, body) = when (path) {
                "/v1/device/register", "/v1/device/token" ->
                    if (bearer in accounts && deviceId.startsWith("android-")) {
                        val token = "dt-" + (issued.size + 1) + "-" + deviceId.takeLast(4)
                        issued += token
                        // A first registration gets a short life, so the next use renews it.
                        200 to JSONObject().put("device_token", token).put("expires_in", if (path.endsWith("register")) 30 else 3600).toString()
                    } else {
                        401 to "{\"error\":\"invalid_account_token\"}"
                    }
                "/v1/models" ->
                    if (issued.isNotEmpty() && bearer == issued.last()) {
                        200 to JSONObject().put("data", JSONArray().put(JSONObject().put("id", "model-for-" + deviceId.takeLast(4)))).toString()
                    } else {
                        401 to "{\"error\":\"invalid_device_token\"}"
                    }
                else -> 404 to "{}"
            }
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    @After
    fun stopServer() = server.stop(0)

    private fun manager(accountToken: String?): DeviceTokenManager {
        val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("device_token_test", 0)
        val api = TokenApi("http://127.0.0.1:" + server.address.port)
        return DeviceTokenManager(api, DeviceIdStore(prefs), { accountToken }, false, { _: Any?, _: Any? -> Unit })
    }

    @Test
    fun registersRenewsAndChecksTheDeviceToken() {
        val manager = manager("acct-1")
        val deviceId = manager.getDeviceId()
        val first = manager.getDeviceToken()
        assertEquals("dt-1-" + deviceId.takeLast(4), first)
        val renewed = manager.getDeviceToken()
        assertEquals("dt-2-" + deviceId.takeLast(4), renewed)
        assertEquals(renewed, manager.getDeviceToken())
        assertEquals(listOf("/v1/device/register", "/v1/device/token"), calls)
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
