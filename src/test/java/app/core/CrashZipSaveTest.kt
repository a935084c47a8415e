/*
 * Covers only the save step of the crash-zip flow. The test puts the zip in the activity's cache
 * dir and sets pendingCrashZip and onSaveFinished. It then launches saveLauncher and answers the
 * picker with a registered document Uri. The checks that follow cover the copy, the view intent, a
 * single callback and both fields being cleared afterwards.
 */
package app.core

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.priviren.app.MainActivity
import java.io.ByteArrayOutputStream
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Crash zip save: the CREATE_DOCUMENT picker's result reaches MainActivity's save launcher
 * (ExportResultHandler kind 1), which copies the pending zip into the chosen document, opens it with
 * ACTION_VIEW and runs onSaveFinished once.
 */
@RunWith(RobolectricTestRunner::class)
class CrashZipSaveTest {
    @get:Rule val main = MainActivityRule()
    @Test fun pickedDocumentReceivesTheZip() {
        // track() hands the activity to the rule, so the rule manages its lifecycle.
        val activity = main.track(Robolectric.buildActivity(MainActivity::class.java).setup()).get()
        val zip = File(activity.cacheDir, "crash-logs.zip").apply { writeBytes(byteArrayOf(80, 75, 5, 6) + ByteArray(18)) }
        val document = Uri.parse("content://documents/crash-logs.zip")
        val written = ByteArrayOutputStream()
        shadowOf(activity.contentResolver).registerOutputStream(document, written)
        var finished = 0
        // Both fields must be set before the launch, since the result handler reads them when the
        // picker answers.
        activity.pendingCrashZip = zip
        activity.onSaveFinished = object : Thunk { override fun invoke(): Any { finished++; return Unit } }

        activity.saveLauncher.launch(Intent(Intent.ACTION_CREATE_DOCUMENT).setType("application/zip"))
        val picker = shadowOf(activity).nextStartedActivityForResult.intent
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(document))
        shadowOf(Looper.getMainLooper()).idle()

        // The document must receive the zip byte for byte.
        assertArrayEquals(zip.readBytes(), written.toByteArray())
        val view = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals(document, view.data)
        // A count of exactly 1 shows the callback ran once; both fields are null afterwards, so a
        // later save starts clean.
        assertEquals(1, finished)
        assertNull(activity.pendingCrashZip)
        assertNull(activity.onSaveFinished)
    }
}
