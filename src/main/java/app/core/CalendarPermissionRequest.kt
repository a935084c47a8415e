package app.core

internal class CalendarPermissionRequest(
    private val requestedItems: List<String>,
    private val onDenied: () -> Unit,
    private val calendarName: String,
    private val settingsTitle: String,
) {

    /**
     * Only a DENIED result gets a post-deny poll and then the Settings dialog; any other state is
     * returned unchanged.
     */
    suspend fun run(): PermissionState {
        val state = SessionPolicy.pollPermission(requestedItems)
        if (state == PermissionState.DENIED) {
            if (SessionPolicy.pollAfterDeny(onDenied)) {
                ComposerUtils.logInfo(
                    "Calendar ", calendarName, " permission granted during post-DENY poll",
                    Logger3,
                    tag = "CalendarOffload",
                )
                return PermissionState.GRANTED
            }
        }

        // Still DENIED here means the post-deny poll did not report a grant, so the user is sent
        // to Settings.
        if (state == PermissionState.DENIED) {
            val message = "${"PriviRen"} needs $calendarName permission to $calendarName your calendar. Open Settings to allow it."
            val permRequest = PermissionDialogConfig(
                title = settingsTitle,
                header = "Calendar permission needed",
                message = message,
                confirmLabel = "Open Settings",
                cancelLabel = "Cancel",
            )
            val callback = CallbackAdapter(onDenied, 1)
            return SessionPolicy.requestWithDialog(permRequest, callback)
        }

        return state
    }
}
