/*
 * The parts of the first commit's team tasks screen (AppUtils.TeamTasksScreen and its task card, AppUtilsTeamTasks.kt)
 * that no file holds, written from their calls there: the top bar and the list, the run tracker, the task costs and
 * the room's seen mark, the card's cost format, lock icon, dispatch-match and capability-gap notes with their JSON
 * readers, the artifact and button labels (the first commit's ButtonContent task labels), the recovery callbacks and
 * the recovery outcome mapping's types.
 */
package app.core

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.priviren.app.AetherApp
import com.priviren.app.R
import com.priviren.app.data.db.TeamArtifactVersionEntity
import com.priviren.app.data.db.TeamTaskEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject

/** The tasks screen's top bar: back and the title. */
@Composable
fun TeamTasksTopBar(onBack: () -> Unit) {
    Row(Modifier.padding(top = 24.dp, start = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        TextButton(onBack) { Text("←") }
        Text(stringResource(R.string.team_tasks_title), style = MaterialTheme.typography.titleMedium)
    }
}

/**
 * The room's tasks, newest first, one [AppUtilsTeamTasks.TeamTaskCard] each: Stop is the coordinator's
 * cancelRunningTask, a failed task that needs recovery offers the answers of handleTaskAnswer, and a task whose run
 * holds its member ([running]) shows the lock.
 */
@Composable
fun TeamTasksContent(
    padding: PaddingValues, scope: CoroutineScope, onOpenArtifacts: (String) -> Unit, onOpenSession: (String) -> Unit,
    tasks: State<List<TeamTaskEntity>>, running: State<Set<String>>, costs: MutableState<Map<String, Long>>,
    taskRepository: TeamTaskRepository, teamId: String, botNames: Map<String, String>,
) {
    val coordinator = (LocalContext.current.applicationContext as AetherApp).container.teamTaskCoordinator
    val deleted = stringResource(R.string.team_task_member_deleted)
    LazyColumn(Modifier.fillMaxSize().padding(padding).padding(horizontal = 12.dp)) {
        items(tasks.value, key = { it.id }) { task ->
            AppUtilsTeamTasks.TeamTaskCard(
                task, botNames[task.toBotId] ?: deleted, costs.value[task.id], null,
                onOpenArtifacts = { onOpenArtifacts(teamId) },
                onOpenSession = { task.sessionId?.let(onOpenSession) },
                onStop = { scope.launch { coordinator?.cancelRunningTask(teamId, task.id) } },
                onRecover = { answer -> scope.launch { coordinator?.handleTaskAnswer(teamId, task.id, answer) } },
                showLock = task.id in running.value,
            )
            Spacer(Modifier.height(8.dp))
        }
    }
}

/** The team tasks whose run (TeamService.startWatchdog) is under way. */
object TeamRunTracker {
    val running = MutableStateFlow<Set<String>>(emptySet())

    fun started(taskId: String) = running.update { it + taskId }

    fun ended(taskId: String) = running.update { it - taskId }

    private inline fun MutableStateFlow<Set<String>>.update(change: (Set<String>) -> Set<String>) {
        while (true) {
            val old = value
            if (compareAndSet(old, change(old))) return
        }
    }
}

/** Each task's cost so far: the room's usage ledger rows summed by task. Nothing without the app's container. */
suspend fun loadTaskCosts(app: AetherApp?, tasks: State<List<TeamTaskEntity>>, costs: MutableState<Map<String, Long>>) {
    val ledger = app?.container?.usageLedgerRepository ?: return
    val ids = tasks.value.map { it.id }.toSet()
    val rooms = tasks.value.map { it.roomId }.distinct()
    costs.value = rooms.flatMap { ledger.queryLedger(it, null, null, 1000) }
        .filter { it.taskId in ids }.groupBy { it.taskId!! }.mapValues { (_, rows) -> rows.sumOf { it.costMicros } }
}

/** The time the user last saw the room's tasks, kept per room. */
fun markTeamSeen(context: Context, teamId: String) {
    context.getSharedPreferences("team_seen", Context.MODE_PRIVATE).edit().putLong(teamId, System.currentTimeMillis()).apply()
}

/** A task's cost, as the usage pages show costs (micro-dollars). */
object CostFormat {
    fun format(micros: Long): String = UsageAggregator.formatCost(micros)
}

/** The card's lock, shown while the task's run holds its member. */
object LockIcon {
    fun get(): ImageVector = Icons.Filled.Lock
}

/** A task's stored dispatch match (TeamTaskEntity.dispatchMatch): the target, its and the task's tags, and a mismatch. */
data class DispatchMatch(val targetHandle: String, val targetTags: List<String>, val requiredTags: List<String>, val mismatch: Boolean, val reason: String?)

/** A task's stored capability gap (TeamTaskEntity.capabilityGap): what it needs, what the team has and what is missing. */
data class CapabilityGap(val detail: GapDetail, val teamTags: List<String>, val missing: List<String>)

/** The required tags of a capability gap with the words that hit or were excluded. */
data class GapDetail(val required: List<String>, val hits: List<String>, val excluded: List<String>)

/** Strings of a JSON array under [key]; blank entries and a missing array give none. */
private fun strings(key: String, obj: JSONObject): List<String> {
    val array = obj.optJSONArray(key) ?: return emptyList()
    return (0 until array.length()).map { array.optString(it, "") }.filter { it.isNotBlank() }
}

object TagJson {
    fun readTags(key: String, obj: JSONObject): List<String> = strings(key, obj)
}

object HitJson {
    fun readHits(key: String, obj: JSONObject): List<String> = strings(key, obj)
}

object GapJson {
    fun readList(key: String, obj: JSONObject): List<String> = strings(key, obj)
}

/** The card's artifact button: the files of the task's version. */
@Composable
fun ArtifactButtonLabel(artifact: TeamArtifactVersionEntity) {
    Text(stringResource(R.string.team_task_artifacts, "#${artifact.roomSeq} · ${artifact.fileCount}"))
}

/** The card's button labels: the first commit's ButtonContent task labels. */
@Suppress("UNCHECKED_CAST")
object TaskButtonLabels {
    val openSession = ButtonContent.TASK_OPEN_SESSION_BUTTON as @Composable RowScope.() -> Unit
    val stop = ButtonContent.TASK_STOP_BUTTON as @Composable RowScope.() -> Unit
    val recoveryRetry = ButtonContent.TASK_RECOVERY_REPLAY_BUTTON as @Composable RowScope.() -> Unit
    val recoverySkip = ButtonContent.TASK_RECOVERY_SKIP_BUTTON as @Composable RowScope.() -> Unit
    val recoveryAbort = ButtonContent.TASK_RECOVERY_TAKE_OVER_BUTTON as @Composable RowScope.() -> Unit
}

/** A recovery button's action: [kind] 8 replays the interrupted calls, 9 skips them, 10 hands the task over. */
class RecoveryFn(private val kind: Int, private val onRecover: (String) -> Unit) : () -> Unit {
    override fun invoke() = onRecover(
        when (kind) {
            8 -> "replay"
            9 -> "skip"
            else -> "take_over"
        },
    )
}

/** What recovering an interrupted task came to (AppUtilsTeamTasks.mapRecoveryOutcome). */
sealed interface RecoveryOutcome

class OutcomeRecovered : RecoveryOutcome

class OutcomeNeedsManual : RecoveryOutcome

object OutcomeUnchanged : RecoveryOutcome

enum class RecoveryAction { KEEP, MANUAL_RECOVERY }
