/*
 * Adds a quick mount for the given path and name and reports the outcome, either through the
 * error-message state or with a toast. The mount is added even if all-files access is still
 * missing, and that case only shows a warning toast.
 */
package app.core
import androidx.compose.runtime.MutableState

import android.content.Context
import android.os.Build
import android.widget.Toast

import com.priviren.app.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class MountAddJob2(private val context: Context, private val toolState: ToolState, private val mountName: String, private val mountPath: String, private val allFilesAccess: MutableState<Boolean>, private val errorMessage: MutableState<String?>) : suspend (CoroutineScope) -> Unit {
    // The quick-mount callback (PickerCallbacks kind 0) builds the job with a trailing continuation, as for a suspend lambda.
    constructor(context: Context, toolState: ToolState, mountName: String, mountPath: String, allFilesAccess: MutableState<Boolean>, errorMessage: MutableState<String?>, completion: Continuation<*>?) :
        this(context, toolState, mountName, mountPath, allFilesAccess, errorMessage)

    /**
     * Lets the job be used as a suspend lambda over a scope. The scope is ignored.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val ctx = context
        // A grant is tried only on API 30 and above, only when access is missing, and only when
        // Shizuku is ready or the device is rooted. Afterwards access is read again rather than
        // assumed.
        if (!(allFilesAccess.value as Boolean) && Build.VERSION.SDK_INT >= 30 && (ShellCommandRunner.isShizukuReady() || RootDetector.isRooted(ctx))) {
            withContext(Dispatchers.IO, AllFilesAccessLambda(ctx, null))
            allFilesAccess.value = AetherUiKt.hasAllFilesAccess(ctx)
        }
        if (toolState.addMount(mountPath, mountName, true) == null) {
            errorMessage.value = ctx.getString(R.string.mount_add_failed)
        } else if (!(allFilesAccess.value as Boolean)) {
            Toast.makeText(ctx, R.string.mount_quick_need_all_files, Toast.LENGTH_LONG).show()
        }
    }
}
