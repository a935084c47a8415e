package app.core

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import com.priviren.app.R

/**
 * The rows of the GUI panel's list (SettingsContent kind 6): the summary, one call-stat row per action, then one row
 * per step of [entries] (ActionRecords). ChatScreenLambda kind 3 is its first-commit twin with the same
 * parameters; it stays out (see the README), so the rows are written here as its summary and call-stat rows
 * (ComposeLambda3 ids 10 and 11) draw them. The five states are the twin's selection and snapshot states.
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
        scope.item {
            val duration = controller.durationMs?.let { "$it ms" } ?: "\u2014"
            Text(stringResource(R.string.gui_panel_summary, controller.count ?: 0, controller.total ?: 0, duration), fontSize = 12.sp, fontFamily = FontFamily.Monospace)
        }
        for (stat in controller.items) {
            scope.item {
                val fail = if (stat.failures > 0) " \u00b7 ${stat.failures} fail" else ""
                val ms = stat.avgDurationMs?.let { " \u00b7 $it ms" } ?: ""
                Text("  ${stat.action} \u00d7${stat.count}$fail$ms", fontSize = 11.sp, fontFamily = FontFamily.Monospace)
            }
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
