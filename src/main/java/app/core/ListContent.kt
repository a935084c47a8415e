package app.core

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.text.font.FontFamily

/**
 * The rows of the GUI panel's list (SettingsContent kind 6): the summary, one call-stat row per action, then one row
 * per step of [entries] (ActionRecords). The summary and call-stat rows are the first commit's (ComposeLambda3 ids 10
 * and 11); ChatScreenLambda kind 3 is its first-commit twin with the same parameters, out of the build (see the
 * README), so the step rows are written here. The five states are the twin's selection and snapshot states.
 */
class ListContent(
    private val controller: PanelSummary,
    private val entries: List<*>,
    private val versionState: State<*>,
    private val secondary: State<*>,
    private val detail: State<*>,
    private val callback: State<*>,
    private val extra: State<*>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item { ComposeLambda3(10, controller).invoke(this, currentComposer, 0) }
        for (stat in controller.items) {
            scope.item { ComposeLambda3(11, stat).invoke(this, currentComposer, 0) }
        }
        scope.items(entries.size) { index ->
            val step = entries[index] as ActionRecord
            Column {
                Text((if (step.success) "\u2713 " else "\u2717 ") + step.action, style = MaterialTheme.typography.titleSmall)
                step.target?.let { Text(it, style = MaterialTheme.typography.bodySmall, fontFamily = FontFamily.Monospace) }
                step.error?.let { Text(it, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.error) }
                Text(java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.getDefault()).format(java.util.Date(step.at)), style = MaterialTheme.typography.labelSmall)
            }
        }
    }
}
