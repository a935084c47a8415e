package app.core

import java.io.IOException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/** The account state DeviceTokenManager reports: signed in, login expired, or the service unreachable. */
enum class AccountState { OK, LOGIN_EXPIRED, UNAVAILABLE }

/** DeviceTokenManager.checkSession's result: IdListOk (the models the token may use), TokenRetryable, FailureResult2, or TokenStates (token refused). */
interface TokenState

/** The device token was refused (401): login or renewal is needed. */
object TokenStates : TokenState

/** A temporary failure (rate limit, server error, network): worth retrying later. */
class TokenRetryable(@JvmField val message: String) : TokenState {
    override fun equals(other: Any?): Boolean = other is TokenRetryable && other.message == message
    override fun hashCode(): Int = message.hashCode()
    override fun toString(): String = "Retryable(message=$message)"
}

/** A device token was issued. */
class TokenSuccess(@JvmField val token: AetherCloudToken) : Tag {
    override fun equals(other: Any?): Boolean = other is TokenSuccess && other.token == token
    override fun hashCode(): Int = token.hashCode()
    override fun toString(): String = "Success(token=$token)"
}

/** The account token was refused: the user must sign in again. */
object LoginRequired : Tag

/** The account service could not be reached. */
object ServiceUnavailable : Tag

/**
 * The account server's device-token API at baseUrl: /v1/device/register and /v1/device/token
 * exchange the account token for a device token, and /v1/models checks a device token.
 */
class TokenApi @JvmOverloads constructor(
    @JvmField val baseUrl: String,
    @JvmField val httpClient: OkHttpClient = OkHttpClient(),
) {
    fun post(path: String, accountToken: String, deviceId: String): Tag {
        val body = JSONObject().put("device_id", deviceId).toString().toRequestBody("application/json; charset=utf-8".toMediaType())
        val request = Request.Builder()
            .url(baseUrl.trimEnd('/') + path)
            .header("Authorization", "Bearer $accountToken")
            .header("X-Device-Id", deviceId)
            .post(body)
            .build()
        return try {
            httpClient.newCall(request).execute().use { response ->
                val text = response.body?.string().orEmpty()
                when {
                    response.isSuccessful -> runCatching {
                        val json = JSONObject(text)
                        TokenSuccess(AetherCloudToken(json.optLong("expires_in", 0L), json.getString("device_token"), path.endsWith("/token")))
                    }.getOrElse { FailedState2(response.code) }
                    response.code == 401 || response.code == 403 -> LoginRequired
                    response.code == 503 -> ServiceUnavailable
                    else -> FailedState2(response.code)
                }
            }
        } catch (e: IOException) {
            ServiceUnavailable
        }
    }

    fun checkToken(deviceToken: String, deviceId: String): TokenState {
        val request = Request.Builder()
            .url(baseUrl.trimEnd('/') + "/v1/models")
            .header("Authorization", "Bearer $deviceToken")
            .header("X-Device-Id", deviceId)
            .get()
            .build()
        return try {
            httpClient.newCall(request).execute().use { response ->
                val text = response.body?.string().orEmpty()
                when {
                    response.isSuccessful -> runCatching {
                        val data = JSONObject(text).getJSONArray("data")
                        val ids = ArrayList<Any?>()
                        for (i in 0 until data.length()) ids.add(data.getJSONObject(i).getString("id"))
                        IdListOk(ids) as TokenState
                    }.getOrElse { FailureResult2("malformed model list") }
                    response.code == 401 -> TokenStates
                    response.code == 429 || response.code >= 500 -> TokenRetryable("HTTP " + response.code)
                    else -> FailureResult2("HTTP " + response.code)
                }
            }
        } catch (e: IOException) {
            TokenRetryable("network: " + e.javaClass.simpleName)
        }
    }
}
