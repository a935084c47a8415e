/*
 * Resolves contacts access in up to three steps: a permission request, a single grant poll if that
 * is denied, and then a Settings rationale dialog. The writing flag picks the read-write
 * permission id and message and is passed to each ContactsGrantCheck, with a last argument of 0
 * for the poll and 1 for the rationale.
 */
package app.core

import app.core.PermissionResult as PermissionStatus
import app.core.SessionPolicy as PermissionHub

/**
 * Resolves the contacts permission: probes the current state, polls once more
 * when it is denied, and otherwise asks the user to grant it from Settings.
 */
class ContactsPermissionCheck(
    private val permissions: List<String>,
    private val writing: Boolean,
    private val presenter: AssetBitmapLoader,
) {

    suspend fun check(): PermissionStatus {
        var status = PermissionHub.requestPermissions(permissions)
        // Only DENIED starts the poll; any other status, such as GRANTED, goes straight to the
        // early return below.
        if (status == PermissionStatus.DENIED) {
            val granted = PermissionHub.waitForGrant(ContactsGrantCheck(presenter, writing, 0))
            if (granted) {
                AppLog.d(
                    "ContactsOffload",
                    "Contacts permission granted during post-DENY poll",
                )
                status = PermissionStatus.GRANTED
            }
        }
        // A status still DENIED after the poll falls through to the rationale; anything else is
        // returned unchanged.
        if (status != PermissionStatus.DENIED) return status

        val req = AlertRequest(
            permissionId = if (writing) "CONTACTS_RW" else android.Manifest.permission.READ_CONTACTS,
            title = "Contacts permission needed",
            message = if (writing) {
                "NovaDesk needs read + write contacts permission to delete entries. " +
                    "Open Settings to allow it."
            } else {
                "NovaDesk needs contacts permission to read your address book. " +
                    "Open Settings to allow it."
            },
            positiveLabel = "Open Settings",
            negativeLabel = "Cancel",
        )
        // The rationale's result is the final status.
        return PermissionHub.showRationale(req, ContactsGrantCheck(presenter, writing, 1))
    }
}
