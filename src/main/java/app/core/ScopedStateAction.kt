package app.core

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The "Lift restriction with Shizuku" row's tap (AccessibilityRowContent: kind 1 on the permissions sheet, kind 3 on
 * the system permissions page; missing from the first commit, written from those callers and the row's strings): runs
 * `appops set <package> ACCESS_RESTRICTED_SETTINGS allow` through Shizuku in [scope]. [working] is set while it runs
 * (the row reads "Working…"), [failed] when the command did not succeed ("Could not lift the restriction").
 */
class ScopedStateAction(
    private val scope: CoroutineScope,
    private val working: MutableState<Boolean>,
    private val failed: MutableState<Boolean>,
    private val context: Context,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (working.value) return
        working.value = true
        failed.value = false
        scope.launch {
            val result = ShellCommandRunner.exec(arrayOf("appops", "set", context.packageName, "ACCESS_RESTRICTED_SETTINGS", "allow"))
            failed.value = result.exitCode != 0
            working.value = false
        }
    }
}
