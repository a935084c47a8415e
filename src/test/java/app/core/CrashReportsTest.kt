/*
 * Drives the crash-report offer through a real app start. Each crash() call writes one report
 * through the app's CrashFileSender and returns the new file's name. main.start then launches
 * MainActivity, and the tests read the latest dialog through Robolectric's ShadowAlertDialog. tap
 * clicks a dialog button by its label and drains the main looper so the click's posted work has
 * run before any assertion. A zip is judged only by its entry names, compared with the set of
 * names crash() returned.
 */
package app.core

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.Button
import android.widget.LinearLayout
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import com.priviren.app.AetherApp
import com.priviren.app.MainActivity
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.util.zip.ZipInputStream
import org.acra.data.CrashReportData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * Crash reports: after repeated crashes (two reports that ACRA's CrashFileSender wrote), the started app offers
 * them in the send-method dialog (ActivityActions, LambdaDispatch2 kind 15); Save leads to the CREATE_DOCUMENT picker
 * and the chosen document receives the reports' zip, Share starts the chooser with the zip.
 */
@RunWith(RobolectricTestRunner::class)
class CrashReportsTest {
    @get:Rule val main = MainActivityRule()
    @get:Rule val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<AetherApp>()

    /** A crash report as ACRA hands it to the app's sender. */
    private fun crash(): String {
        // Listing the logs directory before and after the send isolates the one file this send
        // adds; orEmpty covers a directory that does not exist yet, where list() gives null.
        val before = app.filesDir.resolve("logs").list().orEmpty().toSet()
        // The short pause keeps back-to-back crash() calls apart in time, so two calls in one test
        // are not made within the same millisecond.
        Thread.sleep(5)
        CrashFileSender().send(app, CrashReportData().apply { put("STACK_TRACE", "java.lang.IllegalStateException: boom") })
        // single() fails the test unless exactly one new file appeared.
        return (app.filesDir.resolve("logs").list()!!.toSet() - before).single()
    }

    /**
     * The !! fails when no dialog was shown, so the no-dialog checks call getLatestAlertDialog
     * directly instead.
     */
    private fun dialog(): AlertDialog = ShadowAlertDialog.getLatestAlertDialog()!!

    private fun tap(label: String) {
        // The dialog's buttons are read as Button children of the LinearLayout view in the shadow;
        // single() demands exactly one button with the label.
        val buttons = shadowOf(dialog()).view as LinearLayout
        (0 until buttons.childCount).map { buttons.getChildAt(it) as Button }.single { it.text == label }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun entries(input: InputStream): Set<String> = ZipInputStream(input).use { zip ->
        generateSequence { zip.nextEntry }.map { it.name }.toSet()
    }

    @Test fun saveWritesTheReportsZipIntoThePickedDocument() {
        // Two crashes are needed, since a single report brings no dialog; they are kept as a set,
        // so the two must have distinct names.
        val reports = setOf(crash(), crash())
        val activity = main.start(compose)
        assertEquals("Send 2 crash reports", shadowOf(dialog()).title)

        tap("Save to file")
        val picker = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.action)
        assertEquals("application/zip", picker.type)
        val document = Uri.parse("content://documents/crash-reports.zip")
        val written = ByteArrayOutputStream()
        // The registered stream catches whatever the app writes to the picked document's Uri.
        shadowOf(activity.contentResolver).registerOutputStream(document, written)
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(document))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(reports, entries(ByteArrayInputStream(written.toByteArray())))
        // After the save, the saved document is opened with ACTION_VIEW.
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)
    }

    @Test fun shareStartsTheChooserWithTheZip() {
        val reports = setOf(crash(), crash())
        val activity = main.start(compose)

        tap("Share")
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        @Suppress("DEPRECATION")
        val zip = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The shared Uri must open through the content resolver, and the zip it yields must hold
        // exactly the two reports.
        assertEquals(reports, entries(activity.contentResolver.openInputStream(zip)!!))
    }

    /** One crash is no pattern; a dismissed dialog stays away, even after another crash. */
    @Test fun oneCrashIsNotOfferedAndDismissKeepsTheDialogAway() {
        crash()
        main.start(compose)
        assertNull(ShadowAlertDialog.getLatestAlertDialog())

        // The second report makes two, so the dialog is offered here and BUTTON_NEGATIVE dismisses
        // it.
        crash()
        main.start(compose)
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // reset() forgets the dismissed dialog, so the later null check sees only what the next
        // start shows.
        ShadowAlertDialog.reset()

        crash()
        crash()
        main.start(compose)
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        // The dismissal is recorded as a positive suppress_until in the crash_freq preferences.
        assertNotNull(app.getSharedPreferences("crash_freq", 0).getLong("suppress_until", 0L).takeIf { it > 0 })
    }
}
