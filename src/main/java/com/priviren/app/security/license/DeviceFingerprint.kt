package com.priviren.app.security.license

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import java.security.MessageDigest

/**
 * The device binding of a license: a SHA-256 hex digest of the device's ANDROID_ID, maker and
 * model. A license carries the same hash in `deviceFingerprintHash`, so a license issued for one
 * device does not validate on another.
 */
object DeviceFingerprint {
    @SuppressLint("HardwareIds")
    fun fromContext(context: Context): String {
        val androidId = Settings.Secure.getString(context.applicationContext.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
        val source = "aether-device|" + androidId + "|" + Build.MANUFACTURER + "|" + Build.MODEL
        return MessageDigest.getInstance("SHA-256").digest(source.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
    }
}
