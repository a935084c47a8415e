package app.core

import android.content.Context

/**
 * The device-token managers of the first-party gateway, one per gateway base URL and flag, as
 * ModelListFetcher (model-list check of the cloud and lite kinds) and createModelClient reach them
 * through LayoutTokens.shared. Each manager speaks TokenApi at that base URL, keeps its device id in
 * the account prefs ("priviren_account") and trades the account session token that
 * SessionSaveCoroutine stores (prefs "priviren_account_session", key "session_token") for a device
 * token. Without a context there is no manager.
 */
object DeviceTokenRegistry {
    private val managers = HashMap<String, DeviceTokenManager>()

    @JvmStatic
    @Synchronized
    fun managerFor(context: Context?, baseUrl: String, lite: Boolean): DeviceTokenManager? {
        val app = context?.applicationContext ?: return null
        return managers.getOrPut("$baseUrl|$lite") {
            val session = app.getSharedPreferences("priviren_account_session", 0)
            DeviceTokenManager(
                TokenApi(baseUrl),
                DeviceIdStore(app.getSharedPreferences("priviren_account", 0)),
                { session.getString("session_token", null) },
                lite,
                { level: Any?, message: Any? ->
                    if (level == "warn") AppLog.warn("DeviceToken", message?.toString()) else AppLog.info("DeviceToken", message?.toString())
                },
            )
        }
    }
}
