package app.core

import android.content.Context
import androidx.compose.runtime.MutableState
import com.priviren.app.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The coroutine StateLauncher kind 0 starts from the about page's update row (SettingsLambda2 variant 4), which has
 * already set [checking], cleared [status] and [failed]: it runs the first commit's UpdateChecker off the main thread,
 * keeps its result in [result], writes the outcome to [status] (the row's subtitle), sets [failed] when the check could
 * not tell (the row then links the releases page) and clears [checking]. In no file: written from its caller, under
 * the caller's name; the outcome texts are this version's.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class RefreshAccountTask(
    private val context: Context,
    private val result: MutableState<Any?>,
    private val status: MutableState<Any?>,
    private val failed: MutableState<Any?>,
    private val checking: MutableState<Any?>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val outcome = withContext(Dispatchers.IO, UpdateChecker(2, null) as suspend CoroutineScope.() -> Any?)
        result.value = outcome
        status.value = when (outcome) {
            is UpdateCheckResult.UpdateAvailable -> context.getString(R.string.update_status_available, outcome.versionName)
            is UpdateCheckResult.NoApkAvailable -> context.getString(R.string.update_status_no_apk, outcome.tagName)
            is UpdateCheckResult.UpdateError -> context.getString(R.string.update_status_error, outcome.message)
            UpdateCheckResult.RateLimited.INSTANCE -> context.getString(R.string.update_status_rate_limited)
            UpdateCheckResult.NetworkUnavailable.INSTANCE -> context.getString(R.string.update_status_offline)
            UpdateCheckResult.NoRelease.INSTANCE -> context.getString(R.string.update_status_no_release)
            else -> context.getString(R.string.update_status_up_to_date)
        }
        failed.value = outcome is UpdateCheckResult.UpdateError || outcome === UpdateCheckResult.RateLimited.INSTANCE ||
            outcome === UpdateCheckResult.NetworkUnavailable.INSTANCE
        checking.value = false
    }
}
