package com.priviren.app.security.license

import android.content.Context
import android.content.SharedPreferences
import app.core.openEncryptedPrefs

/**
 * LicensePrefs in an encrypted preferences file, opened on first use (opening it sets up the Tink
 * keyset). Writes are committed at once; a write that throws or is not committed returns false.
 */
class LazyEncryptedLicensePrefs(context: Context) : LicensePrefs {
    private val appContext = context.applicationContext ?: context

    private val prefs: SharedPreferences by lazy { openEncryptedPrefs(appContext, PREFS_NAME) }

    override fun getLong(key: String, default: Long): Long = prefs.getLong(key, default)

    override fun putLong(key: String, value: Long): Boolean =
        runCatching { prefs.edit().putLong(key, value).commit() }.getOrDefault(false)

    override fun getBoolean(key: String, default: Boolean): Boolean = prefs.getBoolean(key, default)

    override fun putBoolean(key: String, value: Boolean): Boolean =
        runCatching { prefs.edit().putBoolean(key, value).commit() }.getOrDefault(false)

    private companion object {
        const val PREFS_NAME = "license_prefs"
    }
}
