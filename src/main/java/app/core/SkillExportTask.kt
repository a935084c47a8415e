/*
 * Exports a skill to a file on the IO dispatcher, then offers the file through the system share
 * sheet as a zip via a FileProvider URI. The exporting flag is cleared as soon as the export
 * returns, success or not. A missing file, a URI that can't be built or a share sheet that fails
 * to start all end in the same failure toast.
 */
package app.core

import android.content.Context
import android.content.Intent

import androidx.compose.runtime.MutableState
import androidx.core.content.FileProvider
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import com.priviren.app.R

class SkillExportTask(
    private val context: Context,
    private val exporter: SkillRepository,
    private val skill: Skill,
    private val exportingState: MutableState<Boolean>
) {
    suspend fun run() {
        // A null result means the export produced no file.
        val result = withContext(Dispatchers.IO) { SkillExporter(exporter, skill, null).invokeSuspend(Unit) as File? }
        exportingState.value = false
        if (result == null) {
            FormatUtils.showToast(context, R.string.skill_export_failed, context, 0)
            return
        }
        val uri = try {
            // The authority must match the provider declared for packageName plus ".fileprovider";
            // FileProvider throws if the file lies outside its configured paths.
            FileProvider.getUriForFile(context, context.packageName + ".fileprovider", result)
        } catch (t: Throwable) {
            FormatUtils.showToast(context, R.string.skill_export_failed, context, 0)
            return
        }
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "application/zip"
            putExtra(Intent.EXTRA_STREAM, uri)
            putExtra(Intent.EXTRA_SUBJECT, result.name)
            // Without the read grant the receiving app could not open the content URI.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        val chooser = Intent.createChooser(intent, context.getString(R.string.skill_export_share))
        // startActivity from a context that is not an Activity needs a new task.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val started = runCatching { context.startActivity(chooser) }
        if (started.exceptionOrNull() != null) {
            FormatUtils.showToast(context, R.string.skill_export_failed, context, 0)
        }
    }
}
