package app.core

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * The entitlements the account server answers at /v1/me/entitlements (the request EntitlementSync sends with the
 * session token): only a signed answer carries entitlement keys, an unsigned one none; null where it could not be read.
 */
internal fun fetchEntitlements(token: String): List<String>? = runCatching {
    val api = RechargeApi()
    api.client.newCall(RechargeApi.buildRequest(api, "/v1/me/entitlements", token).get().build()).execute().use { response ->
        if (!response.isSuccessful) return@use null
        val answer = JSONObject(response.body?.string() ?: "")
        val keys = answer.optJSONArray("entitlementKeys")
        if (!answer.optBoolean("signed") || keys == null) emptyList() else List(keys.length()) { keys.getString(it) }
    }
}.getOrNull()

/**
 * The signed-in account page's rows: the device token, which DeviceTokenRegistry trades the session token for at the
 * account server (RechargeApi.defaultBaseUrl), and the account's entitlements (无: none).
 */
@Composable
fun AccountTokenRows(context: Context) {
    var deviceToken by remember { mutableStateOf<String?>(null) }
    var entitlements by remember { mutableStateOf<List<String>?>(null) }
    LaunchedEffect(Unit) {
        withContext(Dispatchers.IO) {
            deviceToken = DeviceTokenRegistry.managerFor(context, RechargeApi.defaultBaseUrl, false)?.getDeviceToken()
            entitlements = DeviceInfo.token(context)?.let { fetchEntitlements(it) }
        }
    }
    Column {
        ListItem(headlineContent = { Text("设备令牌") }, supportingContent = { Text(deviceToken ?: "未获取") })
        ListItem(headlineContent = { Text("权益") }, supportingContent = { Text(entitlements?.joinToString("、")?.ifEmpty { "无" } ?: "未获取") })
    }
}
