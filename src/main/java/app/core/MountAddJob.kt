/*
 * Adds a mount for a picked URI as a coroutine body. A null result from ToolState.addMount sets
 * the error state to a localized failure message, and the pending URI is cleared either way.
 */
package app.core
import androidx.compose.runtime.MutableState

import android.content.Context
import android.net.Uri
import com.priviren.app.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class MountAddJob(
    private val toolState: ToolState,
    private val uri: Uri,
    private val name: String,
    private val flag: Boolean,
    private val context: Context,
    private val error: MutableState<String?>,
    private val pending: MutableState<Uri?>,
) : suspend (CoroutineScope) -> Unit {
    // The picker callback (PickerCallbacks) builds the job with a trailing continuation, as for a suspend lambda.
    constructor(toolState: ToolState, uri: Uri, name: String, flag: Boolean, context: Context, error: MutableState<String?>, pending: MutableState<Uri?>, completion: Continuation<*>?) :
        this(toolState, uri, name, flag, context, error, pending)

    /**
     * Ignores the scope; the lambda form only delegates to run.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        if (toolState.addMount(uri, name, flag) == null) {
            error.value = context.getString(R.string.mount_add_failed)
        }
        // Cleared on success and on failure alike, so the pending pick is dropped after one
        // attempt.
        pending.value = null
    }
}
