package app.core

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J51 account (WeChatLoginCall, LogoutCoroutine, DeleteAccountLambda with the account client
 * MultiAdapter of kind 1, whose calls go to a local stand-in of the first-party account server): a
 * WeChat code the stand-in knows signs in and yields the account token and user, an unknown code is
 * refused with WeChat's error code, logout revokes the token and account deletion needs a live token.
 */
@RunWith(RobolectricTestRunner::class)
class AccountLoginTest {
    private lateinit var server: HttpServer
    // WeChat auth code -> (user id, nickname); the stand-in issues a token per sign-in.
    private val wechatUsers = mapOf("code-alice" to ("u-1" to "Alice"))
    private val liveTokens = LinkedHashMap<String, String>()

    @Before
    fun startAccountServer() {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange ->
            val body = exchange.requestBody.readBytes().decodeToString()
            val bearer = exchange.requestHeaders.getFirst("Authorization").orEmpty().removePrefix("Bearer ")
            val (status, answer) = when (exchange.requestURI.path) {
                "/auth/wechat/login" -> {
                    val user = wechatUsers[JSONObject(body).optString("code")]
                    if (user == null) {
                        400 to JSONObject().put("error", "invalid_code").put("wechat_errcode", 40029).toString()
                    } else {
                        val token = "tok-" + user.first + "-" + (liveTokens.size + 1)
                        liveTokens[token] = user.first
                        200 to JSONObject().put("ok", true).put("token", token)
                            .put("user", JSONObject().put("id", user.first).put("nickname", user.second).put("avatar", "")).toString()
                    }
                }
                "/auth/logout" -> if (liveTokens.remove(bearer) != null) 200 to "{}" else 401 to "{}"
                "/account/delete" -> if (liveTokens.remove(bearer) != null) 200 to "{}" else 401 to "{}"
                else -> 404 to "{}"
            }
            val bytes = answer.toByteArray()
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    @After
    fun stopAccountServer() = server.stop(0)

    // The account client: the placeholder hosts of the account server lead to the local stand-in.
    private fun accountClient(): MultiAdapter {
        val http = OkHttpClient.Builder().addInterceptor { chain ->
            val url = chain.request().url.newBuilder().scheme("http").host("127.0.0.1").port(server.address.port).build()
            chain.proceed(chain.request().newBuilder().url(url).build())
        }.build()
        return MultiAdapter(http, 1, "application/json; charset=utf-8".toMediaType())
    }

    private fun run(job: (Any, Any) -> Any?): Any? =
        job.invoke(CoroutineScope(EmptyCoroutineContext), Continuation<Any?>(EmptyCoroutineContext) { })

    @Test
    fun wechatSignInLogoutAndDelete() {
        val client = accountClient()
        assertEquals(LoginError(40029, "invalid_code"), run(WeChatLoginCall("code-unknown", client, null)))
        val login = run(WeChatLoginCall("code-alice", client, null)) as LoginSuccess
        assertEquals(LoginSuccess("tok-u-1-1", LoginUser("u-1", "Alice", null)), login)

        assertEquals(Result.success(Unit), run(LogoutCoroutine(login.token, client, null)))
        assertEquals(emptyMap<String, String>(), liveTokens)
        assertEquals(false, run(DeleteAccountLambda(login.token, client, null)))
        val again = run(WeChatLoginCall("code-alice", client, null)) as LoginSuccess
        assertEquals(true, run(DeleteAccountLambda(again.token, client, null)))
    }
}
