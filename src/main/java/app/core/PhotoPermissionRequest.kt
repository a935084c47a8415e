/*
 * Requests photo permissions and, on a denial, first polls whether access arrives anyway before
 * falling back to a rationale dialog that points to Settings. Both the poll and the dialog check
 * access through permissionNavigator.hasPhotosPermission.
 */
package app.core

import app.core.AlertRequest as PermissionRationale
import app.core.PermissionResult as PermissionStatus
import app.core.SessionPolicy as PermissionManager

// Orchestrates the photo / image-media permission request flow.
internal const val PHOTO_MEDIA_PERMISSION_ID = "photos_media"

internal suspend fun requestPhotoPermission(
    requestedPermissions: List<String>,
    permissionNavigator: PermissionNavigator,
): PermissionStatus {
    var status = PermissionManager.requestPermissions(requestedPermissions)
    // Only a DENIED result starts the poll, and a grant seen during waitForGrant upgrades the
    // status to GRANTED.
    if (status == PermissionStatus.DENIED) {
        val grantedAfterSettle =
            PermissionManager.waitForGrant { permissionNavigator.hasPhotosPermission() }
        if (grantedAfterSettle) {
            AppLog.d("PhotosOffload", "Photos permission granted during post-DENY poll")
            status = PermissionStatus.GRANTED
        }
    }

    // Any status other than DENIED, including one upgraded by the poll, skips the dialog.
    if (status != PermissionStatus.DENIED) return status

    val dialog =
        PermissionRationale(
            permissionId = PHOTO_MEDIA_PERMISSION_ID,
            title = "Photos permission needed",
            message = "PriviRen needs media permission to read your photo library. Open Settings to allow it.",
            positiveLabel = "Open Settings",
            negativeLabel = "Cancel",
        )
    // The rationale's result is returned; hasPhotosPermission is read again after a visit to Settings.
    return PermissionManager.showRationale(dialog) { permissionNavigator.hasPhotosPermission() }
}
