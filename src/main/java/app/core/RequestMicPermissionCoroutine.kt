/*
 * Requests the microphone permission. After a denial it polls to re-check, and if still denied it
 * shows a rationale dialog whose outcome becomes the returned result.
 */
package app.core

import android.Manifest

/** Coroutine: requests microphone permission, polls after a denial, then shows a rationale. */
internal class RequestMicPermissionCoroutine(@JvmField val `host`: PermissionHost) {
  suspend fun run(): PermissionResult {
    var result = SessionPolicy.requestPermissions(listOf(Manifest.permission.RECORD_AUDIO))
    if (result == PermissionResult.DENIED) {
        // Re-check by polling after a denial.
        val granted = SessionPolicy.waitForGrant {
            host.checkPermission(Manifest.permission.RECORD_AUDIO)
        }
        // If polling sees a grant, the result is upgraded so the rationale step below is skipped.
        if (granted) {
            Logger3.d("SpeechOffload", "Mic permission granted during post-DENY poll")
            result = PermissionResult.GRANTED
        }
    }
    // The result is still denied here only if both the request and the poll failed. The
    // rationale's return value then replaces it.
    if (result == PermissionResult.DENIED) {
        result = SessionPolicy.showRationale(
            request = AlertRequest(
                permissionId = Manifest.permission.RECORD_AUDIO,
                title = "Microphone permission needed",
                message = "Nimbus needs microphone permission to " +
                    "transcribe speech. Open Settings to allow it.",
                positiveLabel = "Open Settings",
                negativeLabel = "Cancel",
            ),
            checkPermission = { host.checkPermission(Manifest.permission.RECORD_AUDIO) },
        )
    }
    return result
  }
}
