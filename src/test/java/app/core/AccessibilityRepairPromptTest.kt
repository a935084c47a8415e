package app.core

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import com.priviren.app.MainActivity
import com.priviren.app.R
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * Accessibility repair: a run whose accessibility grant is gone (no service listed in
 * enabled_accessibility_services) parks in AccessibilityRecovery.ensureGranted; MainActivity's collector
 * (MainActivityActions case 3) shows the repair dialog. Without the Shizuku binder it offers the manual fix,
 * whose button opens the system accessibility settings and ends the run's wait with "not granted".
 */
@RunWith(RobolectricTestRunner::class)
class AccessibilityRepairPromptTest {
    @get:Rule val main = MainActivityRule()
    @OptIn(DelicateCoroutinesApi::class)
    @Test fun revokedGrantPromptsAndOpensAccessibilitySettings() {
        val activity = main.track(Robolectric.buildActivity(MainActivity::class.java).setup()).get()
        val run = GlobalScope.async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) {
            AccessibilityRecovery.ensureGranted(activity)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(run.isCompleted)
        assertTrue(AccessibilityRecovery.promptVisible.value)

        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals(activity.getString(R.string.a11y_repair_dialog_message_manual), shadowOf(dialog).message.toString())

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("android.settings.ACCESSIBILITY_SETTINGS", shadowOf(activity).nextStartedActivity.action)
        assertTrue(run.isCompleted)
        assertFalse(run.getCompleted())
        // Once answered, the prompt no longer counts as shown.
        assertFalse(AccessibilityRecovery.promptVisible.value)
    }
}
