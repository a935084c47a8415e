package app.core
import androidx.compose.runtime.MutableState as MutableState2

import android.content.Context
import android.os.Build
import android.widget.Toast

import com.priviren.app.R

private class MountAddJob2(private val context: Context, private val toolState: ToolState, private val mountPath: String, private val mountName: String, private val allFilesAccess: MutableState2, private val errorMessage: MutableState2) {
    suspend operator fun invoke() {
        val ctx = context
        // All-files access is requested only on API 30 and above when missing, and the flag is
        // re-read because the request may be declined.
        if (!(allFilesAccess.value as Boolean) && Build.VERSION.SDK_INT >= 30 && (LinkOpener.isAvailable() || RootDetector.detect(ctx))) {
            CoroutineLauncher.runOn(DispatcherHolder2.io, AllFilesAccessLambda(ctx, null))
            allFilesAccess.value = StorageAccess.hasAllFilesAccess(ctx)
        }
        // A null from addMount means failure; a mount added without all-files access still
        // succeeds but shows a warning.
        if (toolState.addMount(mountPath, mountName, true) == null) {
            errorMessage.value = ctx.getString(R.string.mount_add_failed)
        } else if (!(allFilesAccess.value as Boolean)) {
            Toast.makeText(ctx, R.string.mount_quick_need_all_files, Toast.LENGTH_LONG).show()
        }
    }
}
