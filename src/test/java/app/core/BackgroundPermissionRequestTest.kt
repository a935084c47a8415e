package app.core

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Looper
import com.priviren.app.MainActivity
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * Runtime permissions asked for by background work through SessionPolicy: the request reaches
 * MainActivity's permissionLauncher (MainActivityActions case 1) and the waiting coroutine resumes with
 * the user's answer; a request still denied after the post-deny poll shows the Settings dialog
 * (MainActivityActions case 2).
 */
@OptIn(DelicateCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class BackgroundPermissionRequestTest {
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val activity = controller.get()

    /** SessionPolicy lives for the process: the activity's collectors end with it. */
    @After fun destroyActivity() {
        controller.pause().stop().destroy()
    }

    private fun <T> start(block: suspend () -> T): Deferred<T> {
        val run = GlobalScope.async(Dispatchers.Main) { block() }
        shadowOf(Looper.getMainLooper()).idle()
        return run
    }

    /** Answers the system permission dialog MainActivity's launcher opened. */
    private fun answer(permission: String, granted: Boolean) {
        val asked = shadowOf(activity).lastRequestedPermission
        assertArrayEquals(arrayOf(permission), asked.requestedPermissions)
        shadowOf(activity).clearNextStartedActivities()
        if (granted) shadowOf(activity.application).grantPermissions(permission)
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        @Suppress("DEPRECATION")
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(result))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Lets the post-deny poll run out and returns the Settings dialog it leads to. */
    private fun settingsDialog(title: String): AlertDialog {
        shadowOf(Looper.getMainLooper()).idleFor(SessionPolicy.GRANT_POLL_MS + 1_000L, TimeUnit.MILLISECONDS)
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals(title, shadowOf(dialog).title.toString())
        return dialog
    }

    /** The speech offload's microphone request, allowed in the system dialog. */
    @Test fun micRequestResumesGranted() {
        val run = start { RequestMicPermissionCoroutine(PermissionHost(activity)).run() }
        assertFalse(run.isCompleted)
        answer(Manifest.permission.RECORD_AUDIO, granted = true)
        assertEquals(PermissionResult.GRANTED, run.getCompleted())
    }

    /** Photos denied in the system dialog, then allowed from the app's settings page. */
    @Test fun photoRequestDeniedThenAllowedInSettings() {
        val run = start { requestPhotoPermission(listOf(Manifest.permission.READ_MEDIA_IMAGES), PermissionNavigator(activity)) }
        answer(Manifest.permission.READ_MEDIA_IMAGES, granted = false)
        val dialog = settingsDialog("Photos permission needed")
        assertFalse(run.isCompleted)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(activity).nextStartedActivity.action)
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        assertEquals(PermissionResult.GRANTED, run.getCompleted())
    }

    /** Device offload: location denied, and the Settings dialog cancelled. */
    @Test fun locationRequestDeniedAndSettingsCancelled() {
        val permissions = listOf(Manifest.permission.ACCESS_FINE_LOCATION)
        val run = start { LocationPermissionRequest(permissions, LocationOffloader(activity)).run() }
        answer(Manifest.permission.ACCESS_FINE_LOCATION, granted = false)
        settingsDialog("Location permission needed").getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PermissionResult.DENIED, run.getCompleted())
    }
}
