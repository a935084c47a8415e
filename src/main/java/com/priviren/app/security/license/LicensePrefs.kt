package com.priviren.app.security.license

/**
 * The small values the licence checks keep beside the licence file: trial start, last seen time
 * (clock rollback) and the audited/ever-valid flags. A put returns whether the value was written
 * to storage, so a failed write can make the licence invalid.
 */
interface LicensePrefs {
    fun getLong(key: String, default: Long): Long

    fun putLong(key: String, value: Long): Boolean

    fun getBoolean(key: String, default: Boolean): Boolean

    fun putBoolean(key: String, value: Boolean): Boolean
}
