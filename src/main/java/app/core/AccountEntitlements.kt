package app.core

import android.content.Context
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

/**
 * The signed-in account page's row: the device token, which DeviceTokenRegistry trades the session token for at the
 * account server (RechargeApi.defaultBaseUrl). The membership and its entitlements are the membership page's
 * (StateSectionContent kinds 14 and 16, from EntitlementSync).
 */
@Composable
fun AccountTokenRows(context: Context) {
    var deviceToken by remember { mutableStateOf<String?>(null) }
    LaunchedEffect(Unit) {
        withContext(Dispatchers.IO) {
            deviceToken = DeviceTokenRegistry.managerFor(context, RechargeApi.defaultBaseUrl, false)?.getDeviceToken()
        }
    }
    ListItem(headlineContent = { Text("设备令牌") }, supportingContent = { Text(deviceToken ?: "未获取") })
}
