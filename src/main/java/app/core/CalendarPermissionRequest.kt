/*
 * Requests calendar permissions through SessionPolicy. When they are denied, it first waits for a
 * late grant. If none comes, it shows a rationale dialog that points the user to Settings.
 */
package app.core

import app.core.AlertRequest as PermissionDialogConfig
import app.core.PermissionResult as PermissionState

internal class CalendarPermissionRequest(
    private val requestedItems: List<String>,
    private val onDenied: () -> Boolean,
    private val calendarName: String,
    private val settingsTitle: String,
) {

    suspend fun run(): PermissionState {
        val state = SessionPolicy.requestPermissions(requestedItems)
        if (state == PermissionState.DENIED) {
            // If the wait reports a grant, GRANTED is returned without the dialog; otherwise
            // control falls through to the second DENIED check below.
            if (SessionPolicy.waitForGrant(onDenied)) {
                Logger3.d(
                    "CalendarOffload",
                    "Calendar " + calendarName + " permission granted during post-DENY poll",
                )
                return PermissionState.GRANTED
            }
        }

        if (state == PermissionState.DENIED) {
            val message = "${"PriviRen"} needs $calendarName permission to $calendarName your calendar. Open Settings to allow it."
            val permRequest = PermissionDialogConfig(
                permissionId = settingsTitle,
                title = "Calendar permission needed",
                message = message,
                positiveLabel = "Open Settings",
                negativeLabel = "Cancel",
            )
            val callback = onDenied
            // The dialog's outcome replaces the original DENIED as the result, and onDenied serves
            // as its callback as well.
            return SessionPolicy.showRationale(permRequest, callback)
        }

        // Any state other than DENIED from the first request is returned unchanged.
        return state
    }
}
