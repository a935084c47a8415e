package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// RechargeService's calls to the billing server; each runs its request on the IO dispatcher.

/** POST /v1/ai/recharge/orders (CreateRechargeOrder). */
@Suppress("UNCHECKED_CAST")
suspend fun RechargeApi.createOrder(token: String, amountYuan: Double, idempotencyKey: String): OrderResult =
    withContext(Dispatchers.IO, CreateRechargeOrder(amountYuan, this, token, idempotencyKey, null) as suspend CoroutineScope.() -> OrderResult)

/** GET /v1/ai/recharge/orders/{orderId} (RechargeOrderFetcher). */
@Suppress("UNCHECKED_CAST")
suspend fun RechargeApi.fetchOrderStatus(orderId: String, token: String): QuotaResult =
    withContext(Dispatchers.IO, RechargeOrderFetcher(orderId, this, token, null) as suspend CoroutineScope.() -> QuotaResult)

/**
 * GET /v1/ai/recharge/config, read by RechargeApi.parseRechargeConfig. A server without recharge
 * (404, 503 or "pay_not_configured") gives RechargeConfigResult.Missing; other failures give
 * FailureResult.
 */
suspend fun RechargeApi.fetchRechargeConfig(token: String): RechargeConfigResult = withContext(Dispatchers.IO) {
    val request = RechargeApi.buildRequest(this@fetchRechargeConfig, "/v1/ai/recharge/config", token).get().build()
    try {
        client.newCall(request).execute().use { response ->
            val text = response.body?.string() ?: ""
            val code = response.code
            when {
                code == 404 || code == 503 || RechargeApi.errorFromBody(text) == "pay_not_configured" -> RechargeConfigResult.Missing
                !response.isSuccessful -> FailureResult(RechargeApi.errorMessage(this@fetchRechargeConfig, text, code))
                else -> RechargeApi.parseRechargeConfig(this@fetchRechargeConfig, text)
            }
        }
    } catch (e: Exception) {
        FailureResult("network: " + e.javaClass.simpleName)
    }
}

/**
 * The gateway's quota call, GET /v1/ai/quota with the account's session token: the account's quota and the part used
 * (CloudQuota), or why it could not be read.
 */
suspend fun RechargeApi.fetchQuota(token: String): UiState = withContext(Dispatchers.IO) {
    val request = RechargeApi.buildRequest(this@fetchQuota, "/v1/ai/quota", token).get().build()
    try {
        client.newCall(request).execute().use { response ->
            val text = response.body?.string() ?: ""
            if (!response.isSuccessful) {
                FailedState6(RechargeApi.errorMessage(this@fetchQuota, text, response.code))
            } else {
                val data = org.json.JSONObject(text)
                QuotaLoaded(CloudQuota(data.optInt("status"), data.optLong("quota"), data.optLong("usedQuota")))
            }
        }
    } catch (e: Exception) {
        FailedState6("network: " + e.javaClass.simpleName)
    }
}

/** The signed-in account's balance into [balance] (the recharge page's state); signed out, none. */
suspend fun syncQuota(context: android.content.Context, balance: androidx.compose.runtime.MutableState<Any?>) {
    val token = AccountSession.readToken(context)
    balance.value = if (token == null) null else RechargeApi().fetchQuota(token)
}
