/*
 * The team list (route "team", TeamRouteContent kind 0) and the parts its first-commit content calls. The content, the
 * scrolling body of TeamScreenContent2 (kind 1: tabs, count line, room cards, members header and the team KPIs), calls
 * the row and header composables below as members of TeamScreenKt, the class of this file (R8 had merged the
 * compose-ui node setter updateNode into it), and the chats/team tabs as AppUtilsKt.TeamTabs; the screen around it is
 * in no file. The body's top bar, TeamScreenContent2 kind 0, waits in TeamScreenContent2Other.java.
 */
package app.core

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.priviren.app.AetherApp
import com.priviren.app.R
import com.priviren.app.data.db.TeamBotEntity
import kotlinx.coroutines.Dispatchers
import java.util.concurrent.Callable

/** compose-ui's node setter call, as R8 merged it into this class. */
fun updateNode(composer: Composer, block: Function2<*, *, *>, value: Any?) {
    if (composer.inserting || composer.rememberedValue() != value) {
        composer.updateRememberedValue(value)
        @Suppress("UNCHECKED_CAST")
        composer.apply(value, block as Function2<Any?, Any?, Unit>)
    }
}

/**
 * The team list's screen: the stored group rooms (not archived, newest first), each with its member count, and the
 * active bots as the members, handed to the first-commit body. The callbacks are the graph's own navigation actions:
 * the chats tab goes back (PermissionNavAction 8), a new project opens team_edit (10), the members header opens
 * member_manage (9), a room opens project/{roomId} (NavigationAction 16) and its edit button team_edit?roomId= (17);
 * archiving a room is the team delete (ActionLambda kind 8, refused while one of its tasks runs).
 */
@Composable
fun TeamScreen(navController: NavHostController) {
    val context = LocalContext.current
    val container = (context.applicationContext as AetherApp).container
    // The team delete (ActionLambda kind 8) toasts its outcome: its coroutine runs on the main thread.
    val scope = rememberCoroutineScope { Dispatchers.Main.immediate }
    val deleting = remember { mutableStateOf(false) }
    val roomsState: MutableState<List<TeamRoomSummary>?> = remember { mutableStateOf(null) }
    val membersState: MutableState<List<TeamBotEntity>?> = remember { mutableStateOf(null) }
    LaunchedEffect(Unit) { container.teamRepository.observeActiveBots().collect { membersState.value = it } }
    // Where the team is set up: the default roster on first use, else a leader (the chief) where none is marked.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(membersState.value) {
        EntryListSync(container.teamRepository, membersState as MutableState<Any?>, container.providerRepository.configState).sync()
    }
    val bots = membersState.value
    val selectedRoom = remember { mutableStateOf<TeamRoomSummary?>(null) }
    val memberDialog = remember { mutableStateOf(false) }
    // The rooms are read again whenever the rooms or their members change (a delete, however fast it ends).
    LaunchedEffect(Unit) {
        createReactiveFlow(container.database, arrayOf("team_rooms", "team_members"), Callable { null }).collect {
            val rooms = container.database.teamMemberDao()
            roomsState.value = rooms.getActiveGroupRooms().map { TeamRoomSummary(it, rooms.getMembers(it.id).size, null) }
        }
    }
    val botsById = remember(bots) { bots.orEmpty().associateBy { it.id } }
    val body = TeamScreenContent2(
        PermissionNavAction(navController, 8),
        roomsState.value.orEmpty(),
        bots.orEmpty(),
        PermissionNavAction(navController, 10),
        PermissionNavAction(navController, 9),
        roomsState,
        membersState,
        UnaryFunction { NavigationAction(navController, 16).invoke(it) },
        UnaryFunction { NavigationAction(navController, 17).invoke(it) },
        ActionLambda(context, scope, deleting, 8),
        botsById,
        selectedRoom,
        memberDialog,
    )
    Surface(Modifier.fillMaxSize().safeDrawingPadding()) {
        body.invoke(currentComposer, 0)
    }
}

/** The chats/team tabs at the top of the team list: the team tab is selected there, the chats tab goes back. */
@Composable
fun TeamTabs(isTeam: Boolean, onChats: Thunk, onTeam: Thunk, modifier: Modifier?) {
    TabRow(selectedTabIndex = if (isTeam) 1 else 0, modifier = modifier ?: Modifier) {
        Tab(selected = !isTeam, onClick = { onChats.invoke() }, text = { Text(stringResource(R.string.team_tab_chats)) })
        Tab(selected = isTeam, onClick = { onTeam.invoke() }, text = { Text(stringResource(R.string.team_tab_team)) })
    }
}

/** The team list with no project yet: the new-project button. */
@Composable
fun showEmptyState(onCreateRoom: Thunk) {
    Column(Modifier.fillMaxWidth().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        TextButton(onClick = { onCreateRoom.invoke() }) { Text(stringResource(R.string.team_new_project)) }
    }
}

/**
 * A room's card: its name, member count and leader. A tap opens the room, a long press selects it; its buttons edit
 * and archive it.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun showTeamMemberItem(room: TeamRoomSummary, leader: TeamBotEntity?, onOpen: Thunk, onEdit: Thunk, onSelect: Thunk, onRemove: Thunk) {
    Card(Modifier.fillMaxWidth().combinedClickable(onLongClick = { onSelect.invoke() }, onClick = { onOpen.invoke() })) {
        Column(Modifier.padding(14.dp)) {
            Text(room.room.name, style = MaterialTheme.typography.titleMedium)
            Text(stringResource(R.string.project_members_count, room.memberCount), style = MaterialTheme.typography.bodySmall)
            if (leader != null) {
                Text(stringResource(R.string.project_leader_chip) + ": " + leader.name, style = MaterialTheme.typography.bodySmall)
            }
            Row(horizontalArrangement = Arrangement.End, modifier = Modifier.fillMaxWidth()) {
                TextButton(onClick = { onEdit.invoke() }) { Text(stringResource(R.string.project_edit)) }
                TextButton(onClick = { onRemove.invoke() }) { Text(stringResource(R.string.project_archive)) }
            }
        }
    }
}

/** The title of the members section. */
@Composable
fun showMembersSectionTitle(title: String) {
    Text(title, style = MaterialTheme.typography.titleSmall, modifier = Modifier.padding(start = 18.dp, top = 8.dp))
}

/** The members header: their count and the manage-members button (the add-with-AI dialog's opener is not drawn). */
@Composable
fun showMembersHeader(count: Int, onManage: Thunk, onOpenDialog: Thunk) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 18.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(stringResource(R.string.project_members_count, count), modifier = Modifier.weight(1f))
        TextButton(onClick = { onManage.invoke() }) { Text(stringResource(R.string.team_manage_members)) }
    }
}
