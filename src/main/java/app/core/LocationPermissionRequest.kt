/*
 * Resolves location permission in up to three stages. It makes a direct request, then on DENIED
 * waits briefly for a late grant, then shows a Settings prompt whose outcome is returned.
 */
package app.core

import android.Manifest
import app.core.AlertRequest as SettingsPrompt
import app.core.PermissionResult as PermissionState

class LocationPermissionRequest(
    private val permissions: List<String>,
    private val callback: LocationOffloader,
) {
    suspend fun run(): PermissionState {
        val initial = SessionPolicy.requestPermissions(permissions)
        // Only DENIED goes on to the later stages; every other first result is returned unchanged.
        if (initial != PermissionState.DENIED) return initial

        // Denied: wait briefly in case the permission is granted after all.
        if (SessionPolicy.waitForGrant(LocationPermissionCheck(callback, 0))) {
            // A grant seen during the wait ends the flow without showing the Settings prompt.
            AppLog.d("LocationOffload", "Location permission granted during post-DENY poll")
            return PermissionState.GRANTED
        }

        // Still denied: ask the user to allow it in Settings.
        return SessionPolicy.showRationale(
            SettingsPrompt(
                permissionId = Manifest.permission.ACCESS_FINE_LOCATION,
                title = "Location permission needed",
                message = "PriviRen needs location permission to get your current location. Open Settings to allow it.",
                positiveLabel = "Open Settings",
                negativeLabel = "Cancel",
            ),
            LocationPermissionCheck(callback, 1),
        )
    }
}
