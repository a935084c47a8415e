package app.core

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * The holder of the context a device-offload permission request reads the permission state through
 * (RequestMicPermissionCoroutine: the post-deny poll and the Settings path read RECORD_AUDIO again).
 */
class PermissionHost(@JvmField val context: Context) {
    /** True when [permission] is granted to this app. */
    fun checkPermission(permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
