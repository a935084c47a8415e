package app.core
import androidx.compose.runtime.MutableState as MutableState2

import android.content.Context
import android.net.Uri
import com.priviren.app.R

internal class MountAddJob(
    private val toolState: ToolState,
    private val uri: Uri,
    private val name: String,
    private val flag: Boolean,
    private val context: Context,
    private val error: MutableState2,
    private val pending: MutableState2,
) : Function2 {
    suspend fun run() {
        // A null result from addMount counts as failure and sets the localized error.
        if (toolState.addMount(uri, name, flag) == null) {
            error.value = context.getString(R.string.mount_add_failed)
        }
        // Pending is cleared whether or not the mount was added.
        pending.value = null
    }
}
