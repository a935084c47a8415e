package app.core

import android.Manifest

class LocationPermissionRequest(
    private val permissions: List<String>,
    private val callback: LocationOffloader,
) {
    suspend fun run(): PermissionState {
        val initial = SessionPolicy.requestPermissions(permissions)
        // Any result other than DENIED is returned at once, with no poll and no Settings prompt.
        if (initial != PermissionState.DENIED) return initial

        // Denied: wait briefly in case the permission is granted after all.
        if (SessionPolicy.awaitGrant(LocationPermissionCheck(callback, 0))) {
            AppLog.d("LocationOffload", "Location permission granted during post-DENY poll")
            return PermissionState.GRANTED
        }

        // Still denied: ask the user to allow it in Settings.
        return SessionPolicy.requestFromSettings(
            SettingsPrompt(
                locationPerm = Manifest.permission.ACCESS_FINE_LOCATION,
                title = "Location permission needed",
                prompt = "PriviRen needs location permission to get your current location. Open Settings to allow it.",
                allowLabel = "Open Settings",
                declineLabel = "Cancel",
            ),
            LocationPermissionCheck(callback, 1),
        )
    }
}
