package app.core

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * Reports whether ACCESS_FINE_LOCATION is granted to [callback]'s context. LocationPermissionRequest
 * builds kind 0 for the post-deny poll and kind 1 for the Settings path; both run the same check.
 */
class LocationPermissionCheck(
    @JvmField val callback: LocationOffloader,
    @JvmField val kind: Int,
) : () -> Boolean {
    override fun invoke(): Boolean =
        ContextCompat.checkSelfPermission(callback.context, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
}
