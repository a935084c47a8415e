/*
 * The parts of the team room screen (route project/{roomId}, TeamScreensKt.RoomScreen) that no file holds, written from
 * RoomScreen's calls: its top bar (TopBarContent), bottom bar (BottomBarContent: the task counts and the room's pages),
 * member list (MemberListContent), the selected member's dialog (AppDialogs.Dialog with BotTitleContent,
 * DialogDefaults.properties, TeamBotActionContent.label and StateFlagLambda) and its restart (RoomScreenRecompose).
 * Each slot class is the composable lambda RoomScreen hands to the scaffold, so it delegates to a composable lambda
 * instance of its body.
 */
package app.core

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import com.priviren.app.R
import com.priviren.app.compose.AlertDialog
import com.priviren.app.data.db.TeamBotEntity
import com.priviren.app.data.db.TeamMemberEntity
import com.priviren.app.data.db.TeamRoomEntity
import com.priviren.app.data.db.TeamTaskEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The room's top bar: back, the room's name with its member count and mode, and the project editor. */
class TopBarContent(
    memberRows: List<*>, modeLabel: String, roomState: State<*>, onBack: Thunk, onEditTeam: UnaryFunction, roomId: String,
) : Function2<Composer, Int, Any?> by composableLambdaInstance(-252265800, true, @Composable {
    val room = roomState.value as TeamRoomEntity?
    Row(Modifier.fillMaxWidth().safeDrawingPadding().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        TextButton({ onBack.invoke() }) { Text("←") }
        Column(Modifier.weight(1f)) {
            Text(room?.name.orEmpty(), style = MaterialTheme.typography.titleMedium)
            Text(stringResource(R.string.project_members_count, memberRows.size) + " · " + modeLabel, style = MaterialTheme.typography.bodySmall)
        }
        TextButton({ onEditTeam.invoke(roomId) }) { Text(stringResource(R.string.project_edit)) }
    }
} as @Composable () -> Unit)

/**
 * The room's bottom bar: the task counts with the way to the room's tasks (drawn while any task is counted), and the
 * row of the room's pages (conflicts, usage, artifacts, brief) with the chief's chat, which opens the chief's session
 * of the room, made on the first tap.
 */
internal class BottomBarContent(
    memberRows: List<*>, leaderBotId: String?, coordinator: TeamService?, botsById: Map<*, *>, roomId: String,
    running: Int, pending: Int, done: Int, failed: Int, onOpenMemberSession: UnaryFunction, scope: CoroutineScope,
    onOpenTasks: UnaryFunction, onOpenUsage: UnaryFunction, onOpenArtifacts: UnaryFunction, onOpenConflicts: UnaryFunction,
    onOpenBrief: UnaryFunction, tasksState: State<*>, teamRepository: TeamRepository,
) : Function2<Composer, Int, Any?> by composableLambdaInstance(-83014215, true, @Composable {
    Surface(tonalElevation = 2.dp) {
        Column(Modifier.fillMaxWidth().padding(8.dp)) {
            if (running + pending + done + failed > 0) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        stringResource(R.string.team_task_status_running) + " " + running + " · " + stringResource(R.string.team_task_status_pending) + " " + pending +
                            " · " + stringResource(R.string.team_task_status_done) + " " + done + " · " + stringResource(R.string.team_task_status_failed) + " " + failed,
                        Modifier.weight(1f), style = MaterialTheme.typography.bodySmall,
                    )
                    TextButton({ onOpenTasks.invoke(roomId) }) { Text(stringResource(R.string.project_tasks_view_all)) }
                }
            }
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                TextButton({ onOpenConflicts.invoke(roomId) }) { Text(stringResource(R.string.project_action_audit)) }
                TextButton({ onOpenUsage.invoke(roomId) }) { Text(stringResource(R.string.project_action_budget)) }
                TextButton({ onOpenArtifacts.invoke(roomId) }) { Text(stringResource(R.string.project_action_artifacts)) }
                TextButton({ onOpenBrief.invoke(roomId) }) { Text(stringResource(R.string.project_action_brief)) }
                TextButton({ if (leaderBotId != null) openMemberSession(scope, teamRepository, roomId, leaderBotId, null, onOpenMemberSession) },
                    enabled = leaderBotId != null) { Text(stringResource(R.string.project_action_session)) }
            }
        }
    }
} as @Composable () -> Unit)

/**
 * The room's members in RoomScreen's order (the chief first): name, the leader chip, role and whether the member has
 * talked yet. A tap opens the member's session of the room (made on the first tap); "More" selects the member for the
 * dialog.
 */
class MemberListContent(
    memberRows: List<*>, leaderBotId: String?, sessionsByBot: Map<*, *>, botsById: Map<*, *>, roomState: State<*>,
    scope: CoroutineScope, teamRepository: TeamRepository, roomId: String, onOpenMemberSession: UnaryFunction,
    botsState: State<*>, selectedBot: MutableState<Any?>,
) : Function3<PaddingValues, Composer, Int, Any?> {
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int): Any? = body.invoke(padding, composer, changed)

    private val content: @Composable (PaddingValues) -> Unit = { padding: PaddingValues ->
        LazyColumn(Modifier.fillMaxSize().padding(padding)) {
            items(memberRows.map { (it as Pair<*, *>).second as TeamBotEntity }, key = { it.id }) { bot ->
                val session = sessionsByBot[bot.id] as ProjectMemberSessionRow?
                Card(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp)
                    .clickable { openMemberSession(scope, teamRepository, roomId, bot.id, session?.sessionId, onOpenMemberSession) }) {
                    Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                        Column(Modifier.weight(1f)) {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Text(bot.name, style = MaterialTheme.typography.titleSmall)
                                if (bot.id == leaderBotId) Text("  " + stringResource(R.string.project_leader_chip), style = MaterialTheme.typography.labelSmall)
                            }
                            Text(bot.role, style = MaterialTheme.typography.bodySmall)
                            if (session?.lastMessageAt == null) Text(stringResource(R.string.project_no_conversation), style = MaterialTheme.typography.bodySmall)
                        }
                        if (bot.id != leaderBotId) TextButton({ selectedBot.value = bot }) { Text(stringResource(R.string.project_member_more)) }
                    }
                }
            }
        }
    }
    // The compiler makes the composable lambda a ComposableLambda already (a Function2 to the arity checks), so it is called as one.
    private val body = content as Any as androidx.compose.runtime.internal.ComposableLambda
}

/** Opens the member's session of the room, or makes it first (TeamRepository.createBotSession) when it has none. */
private fun openMemberSession(scope: CoroutineScope, teamRepository: TeamRepository, roomId: String, botId: String, sessionId: String?, open: UnaryFunction) {
    if (sessionId != null) { open.invoke(sessionId); return }
    scope.launch {
        val created = withContext(Dispatchers.IO) { teamRepository.createBotSession(roomId, botId) }
        withContext(Dispatchers.Main) { if (created != null) open.invoke(created) }
    }
}

/** material3 AlertDialog under the name RoomScreen calls it by. */
object AppDialogs {
    @JvmStatic
    @Composable
    fun Dialog(
        onDismissRequest: Thunk,
        confirmButton: Function2<Composer, Int, Any?>,
        modifier: Modifier? = null,
        dismissButton: Function2<Composer, Int, Any?>? = null,
        icon: Function2<Composer, Int, Any?>? = null,
        title: Function2<Composer, Int, Any?>? = null,
        text: Function2<Composer, Int, Any?>? = null,
        shape: androidx.compose.ui.graphics.Shape? = null,
        containerColor: Long = 0L,
        iconContentColor: Long = 0L,
        titleContentColor: Long = 0L,
        textContentColor: Long = 0L,
        tonalElevation: Float = 0f,
        properties: DialogProperties? = null,
    ) {
        val defaults = androidx.compose.material3.AlertDialogDefaults
        AlertDialog({ onDismissRequest.invoke() }, { confirmButton.invoke(androidx.compose.runtime.currentComposer, 0) }, modifier ?: Modifier,
            dismissButton?.let { { it.invoke(androidx.compose.runtime.currentComposer, 0) } }, icon?.let { { it.invoke(androidx.compose.runtime.currentComposer, 0) } },
            title?.let { { it.invoke(androidx.compose.runtime.currentComposer, 0) } }, text?.let { { it.invoke(androidx.compose.runtime.currentComposer, 0) } },
            shape ?: defaults.shape, defaults.containerColor.value.toLong(), defaults.iconContentColor.value.toLong(),
            defaults.titleContentColor.value.toLong(), defaults.textContentColor.value.toLong(), defaults.TonalElevation.value,
            properties ?: DialogProperties())
    }
}

/** The member dialog's text: what its confirm does. */
object DialogDefaults {
    @JvmField val properties: Function2<Composer, Int, Any?> = composableLambdaInstance(-1255558479, false, @Composable {
        Text(stringResource(R.string.project_remove_member))
    } as @Composable () -> Unit)
}

/** The member dialog's confirm label (ScreenContent kind 9, which removes the member: StateAction kind 12). */
object TeamBotActionContent {
    private val content: @Composable (Any?) -> Unit = { _: Any? -> Text(stringResource(R.string.common_remove)) }
    private val body = content as Any as androidx.compose.runtime.internal.ComposableLambda
    @JvmField val label: Function3<Any?, Composer, Int, Any?> = { scope, composer, changed -> body.invoke(scope, composer, changed) }
}

/** The member dialog's dismiss button (kind 26): clears the selection, which closes the dialog. */
class StateFlagLambda(selection: MutableState<Any?>, kind: Int) : Function2<Composer, Int, Any?> by composableLambdaInstance(-1255558478, true, @Composable {
    TextButton({ selection.value = null }) { Text(stringResource(R.string.common_cancel)) }
} as @Composable () -> Unit)

/** The member dialog's title (kind 25): the selected bot's name. */
class BotTitleContent(kind: Int, bot: TeamBotEntity) : Function2<Composer, Int, Any?> by composableLambdaInstance(850515056, true, @Composable {
    Text(bot.name)
} as @Composable () -> Unit)

/** RoomScreen's restart: draws it again with the same arguments. */
internal class RoomScreenRecompose(
    private val roomId: String, private val teamRepository: TeamRepository, private val bots: BotRepository, private val onBack: Thunk,
    private val onOpenMemberSession: UnaryFunction, private val onEditTeam: UnaryFunction, private val coordinator: TeamService?,
    private val onOpenTasks: UnaryFunction, private val onOpenUsage: UnaryFunction, private val onOpenConflicts: UnaryFunction,
    private val onOpenArtifacts: UnaryFunction, private val onOpenBrief: UnaryFunction, private val changed: Int, private val changed2: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        TeamScreensKt.RoomScreen(roomId, teamRepository, bots, onBack, onOpenMemberSession, onEditTeam, coordinator, onOpenTasks, onOpenUsage,
            onOpenConflicts, onOpenArtifacts, onOpenBrief, composer, changed or 1, changed2)
    }
}

/** A flow of the one value it holds (RoomScreen's tasks when the room has no task coordinator). */
class SimpleFlow(kind: Int, private val value: Any?) : kotlinx.coroutines.flow.Flow<Any?> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Any?>) = collector.emit(value)
}
