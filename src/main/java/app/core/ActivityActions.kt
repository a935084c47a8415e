package app.core

import android.app.Activity
import android.app.AlertDialog
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.FileProvider
import com.priviren.app.R
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** The crash-frequency detector's name in ActionLambda5 (kind 14) and in its log lines. */
typealias CrashFreqDetector = ActivityActions

/** The save step that the send-method dialog hands the zip to: MainActivity's CREATE_DOCUMENT picker (MultiActionHandler kind 6). */
typealias CreateDocumentSaver = Function2<File, Thunk, Any?>

/**
 * The crash-frequency detector, written from its callers (LambdaDispatch2 kind 15, the send-method dialog;
 * PermissionRequestAction, email and share; ActionLambda5 kind 14, save; CancelDispatcher kind 0 and DismissCallback
 * kind 0, cancel and dismiss; ChatRepository reads [safeMode]). At MainActivity's start ([check]) the crash reports
 * that ACRA's CrashFileSender wrote to files/logs in the last day and that were not offered before, when there are
 * at least two, are offered in the dialog: send by email, share, or save to a file, each as one zip. Dismissing the
 * dialog keeps it away for a day.
 */
object ActivityActions {
    /** Safe mode after repeated crashes: while it is on, chat history is not read (ChatRepository.loadMessages). */
    @JvmField
    val safeMode = AtomicBoolean(false)

    private const val TAG = "CrashFreqDetector"
    private const val DAY_MS = 24L * 60 * 60 * 1000

    /** Offers the recent crash reports in the send-method dialog; [save] takes the zip and a thunk run after the save. */
    @JvmStatic
    fun check(activity: Activity, save: CreateDocumentSaver) {
        val prefs = activity.getSharedPreferences("crash_freq", Context.MODE_PRIVATE)
        val now = System.currentTimeMillis()
        if (now < prefs.getLong("suppress_until", 0L)) return
        val since = maxOf(now - DAY_MS, prefs.getLong("offered_until", 0L))
        val reports = File(activity.filesDir, "logs").listFiles(LogFileFilter(0)).orEmpty()
            .filter { it.lastModified() > since }.sortedByDescending { it.lastModified() }
        if (reports.size < 2) return
        prefs.edit().putLong("offered_until", reports.first().lastModified()).apply()
        LambdaDispatch2(15, activity, Thunk { Unit }, save, false).invoke(reports)
    }

    /** The end of the flow: with an [activity] (dismissed or cancelled) the dialog stays away for a day. */
    @JvmStatic
    fun finish(onDone: Function0<*>, activity: Activity?) {
        if (activity != null) {
            activity.getSharedPreferences("crash_freq", Context.MODE_PRIVATE).edit()
                .putLong("suppress_until", System.currentTimeMillis() + DAY_MS).apply()
        }
        onDone.invoke()
    }

    @JvmStatic
    fun finishWithoutSelection(onDone: Thunk, activity: Activity) = finish(onDone, null)

    @JvmStatic
    fun dismissWithCallback(onDone: Thunk, activity: Activity) = finish(onDone, activity)

    /** One of the dialog's choices: a button that closes the dialog and runs [action]. */
    @JvmStatic
    fun addMethodButton(activity: Activity, layout: LinearLayout, density: Float, dialogRef: Array<AlertDialog?>, label: Int, action: Function0<*>) {
        val button = Button(activity)
        button.text = activity.getString(label)
        button.setOnClickListener {
            dialogRef[0]?.dismiss()
            action.invoke()
        }
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        params.topMargin = (4 * density).toInt()
        layout.addView(button, params)
    }

    @JvmStatic
    fun attachDialog(activity: Activity, dialog: AlertDialog) {
        dialog.setOwnerActivity(activity)
    }

    /** Packs the [files] that still exist into one zip in the cache folder; null when none does. */
    @JvmStatic
    fun zipReports(context: Context, files: List<File>): File? {
        val present = files.filter { it.isFile }
        if (present.isEmpty()) return null
        val dir = File(context.cacheDir, "crash_reports").apply { mkdirs() }
        val zip = File(dir, "crash-reports-" + SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US).format(Date()) + ".zip")
        ZipOutputStream(zip.outputStream()).use { out ->
            for (file in present) {
                out.putNextEntry(ZipEntry(file.name))
                file.inputStream().use { it.copyTo(out) }
                out.closeEntry()
            }
        }
        return zip
    }

    /** Sends the reports' zip by email (an email app only) or through the share chooser, then ends the flow. */
    fun request(activity: Activity, items: List<File>, email: Boolean, callback: Thunk) {
        try {
            val zip = zipReports(activity, items)
            if (zip == null) {
                Toast.makeText(activity, activity.getString(R.string.crash_freq_zip_failed, "no files"), Toast.LENGTH_LONG).show()
            } else {
                val uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", zip)
                val send = Intent(Intent.ACTION_SEND).setType("application/zip")
                    .putExtra(Intent.EXTRA_STREAM, uri).putExtra(Intent.EXTRA_SUBJECT, zip.name)
                send.clipData = ClipData.newRawUri(zip.name, uri)
                send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                if (email) send.selector = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                activity.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
            }
        } catch (t: Throwable) {
            Log.w(TAG, "send failed: ${t.message}")
            Toast.makeText(activity, activity.getString(R.string.crash_freq_zip_failed, t.message ?: ""), Toast.LENGTH_LONG).show()
        }
        finish(callback, null)
    }
}
