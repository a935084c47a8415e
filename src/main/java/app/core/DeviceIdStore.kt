package app.core

import android.content.SharedPreferences

/** The device id DeviceTokenManager sends: read from and written to prefs "device_id". */
class DeviceIdStore(prefs: SharedPreferences) {
    @JvmField val getter: () -> String? = { prefs.getString("device_id", null) }

    @JvmField val setter: Function1<Any?, Any?> = PreferenceSetter(prefs, 0)
}
