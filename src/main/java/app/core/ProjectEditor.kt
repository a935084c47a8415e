/*
 * The parts of the project (team) editor, ComposableHost2.kt's TeamBotPicker (route team_edit?roomId=), that no file
 * defines, written from its calls: the top bar, the bottom bar with the save, the form's content, the load of an
 * edited project and the hand-over of the member picker's result. Saving goes through the team store's own
 * createGroupRoom and updateRoomSettings, whose roster rules (TeamRosterKt.validateTeamMembers) give the form's error.
 */
package app.core

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.priviren.app.AetherApp
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Scaffold
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.priviren.app.R
import com.priviren.app.data.db.TeamBotEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.core.TeamDialogState as ProjectForm

/** The editor's title bar: "Edit project" or "New project", with the back arrow. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProjectEditorTopBar(onBack: () -> Unit, isEdit: Boolean) {
    TopAppBar(
        title = { Text(stringResource(if (isEdit) R.string.project_edit else R.string.team_new_project)) },
        navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) } },
    )
}

/**
 * The form's error and its save button ("Create" for a new project, "Save" for an edited one). A new project is
 * created with the leader bot and the picked members and opened ([onCreated] gets its id); an edited one is updated
 * and closed ([onSaved]). A roster the team store refuses shows its error; the button is off while a save runs.
 */
@Composable
fun ProjectEditorBottomBar(
    errorMessage: String?,
    defaultBot: TeamBotEntity?,
    formState: MutableState<ProjectForm>,
    teamId: String?,
    saveScope: CoroutineScope,
    teamRepository: TeamRepository,
    onCreated: (String) -> Unit,
    onSaved: () -> Unit,
    validationError: MutableState<ProjectFormError?>,
    saving: MutableState<Boolean>,
    isEdit: Boolean,
) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        if (errorMessage != null) {
            Text(errorMessage, color = MaterialTheme.colorScheme.error, modifier = Modifier.padding(bottom = 8.dp))
        }
        Button(
            enabled = !saving.value,
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                val leader = defaultBot
                if (leader == null) {
                    validationError.value = ProjectFormError.NO_LEADER
                    return@Button
                }
                val form = formState.value
                val members = form.memberIds.filterIsInstance<String>()
                saving.value = true
                // The result opens or closes the editor: navigation runs on the main thread.
                saveScope.launch(Dispatchers.Main.immediate) {
                    try {
                        if (isEdit && teamId != null) {
                            when (val result = teamRepository.updateRoomSettings(teamId, form.name, leader.id, form.memberMode, members)) {
                                is RoomUpdateSettings.RoomUpdateFailed -> validationError.value = formError(result.error)
                                else -> onSaved()
                            }
                        } else {
                            when (val result = teamRepository.createGroupRoom(form.name, members, leader.id, form.memberMode)) {
                                is RosterResult.RosterInvalid -> validationError.value = formError(result.error)
                                is RosterResult.RoomCreated -> onCreated(result.room.id)
                                else -> {}
                            }
                        }
                    } finally {
                        saving.value = false
                    }
                }
            },
        ) {
            Text(stringResource(if (isEdit) R.string.project_save else R.string.project_create))
        }
    }
}

/** The form's error for the roster rule the team store refused. */
fun formError(error: RosterError): ProjectFormError = when (error) {
    RosterError.EMPTY_NAME -> ProjectFormError.NEED_NAME
    RosterError.LEADER_REQUIRED -> ProjectFormError.NO_LEADER
    RosterError.TOO_FEW_MEMBERS -> ProjectFormError.NEED_MEMBERS
    RosterError.TOO_MANY_MEMBERS -> ProjectFormError.MEMBER_LIMIT
}

/**
 * The form: the project's name, its member mode (manual or automatic, with the mode's hint), its chief (the leader
 * bot, whose settings open from here) and its members (the picked bots besides the chief, edited in the member
 * picker; in automatic mode the chief picks them and the list is read-only).
 */
@Composable
fun ProjectEditorContent(
    padding: PaddingValues,
    isEdit: Boolean,
    teamId: String?,
    formState: MutableState<ProjectForm>,
    validationError: MutableState<ProjectFormError?>,
    defaultBot: TeamBotEntity?,
    onConfigureChief: (String) -> Unit,
    modeHint: String,
    isAuto: Boolean,
    memberBots: List<TeamBotEntity>,
    onPickMembers: (List<String>) -> Unit,
    memberCount: Int,
    scope: CoroutineScope,
    teamRepository: TeamRepository,
    onSaved: () -> Unit,
    settingsRepository: SettingsStore,
    context: Context,
    onOpenBotSettings: (String) -> Unit,
    menuExpanded: MutableState<Boolean>,
) {
    val form = formState.value
    Column(
        Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        ComposableHostBox {
            ShowLabel(stringResource(R.string.project_name_label))
            OutlinedTextField(
                value = form.name,
                onValueChange = {
                    formState.value = ProjectForm(it, form.memberMode, form.memberIds)
                    validationError.value = null
                },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
        }
        ComposableHostBox {
            ShowLabel(stringResource(R.string.project_mode_label))
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                FilterChip(selected = !isAuto, onClick = { formState.value = ProjectForm(form.name, "manual", form.memberIds) },
                    label = { Text(stringResource(R.string.project_mode_manual)) })
                FilterChip(selected = isAuto, onClick = { formState.value = ProjectForm(form.name, "auto", form.memberIds) },
                    label = { Text(stringResource(R.string.project_mode_auto)) })
            }
            Text(modeHint, style = MaterialTheme.typography.bodySmall)
        }
        ComposableHostBox {
            ShowLabel(stringResource(R.string.project_chief_label))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(defaultBot?.name ?: stringResource(R.string.project_no_leader), modifier = Modifier.weight(1f))
                if (defaultBot != null) {
                    TextButton(onClick = { onConfigureChief(defaultBot.id) }) { Text(stringResource(R.string.project_chief_configure)) }
                }
            }
        }
        ComposableHostBox {
            ShowLabel(stringResource(R.string.team_section_members))
            Text(stringResource(R.string.project_members_summary, memberCount))
            memberBots.forEach { bot -> Text(bot.name, style = MaterialTheme.typography.bodyMedium) }
            if (isAuto) {
                Text(stringResource(R.string.project_members_auto_readonly), style = MaterialTheme.typography.bodySmall)
            } else {
                if (memberBots.isEmpty()) Text(stringResource(R.string.project_members_manual_empty_hint), style = MaterialTheme.typography.bodySmall)
                TextButton(onClick = { onPickMembers(form.memberIds.filterIsInstance<String>()) }) { Text(stringResource(R.string.project_members_edit)) }
            }
        }
    }
}

/**
 * Fills the form of an edited project from its stored room and members, once: a form already loaded (its name
 * saved) is left as the user edits it. A new project keeps its empty form.
 */
suspend fun loadProject(
    isEdit: Boolean,
    teamRepository: TeamRepository,
    teamId: String?,
    savedTeamName: MutableState<String?>,
    botsState: State<List<TeamBotEntity>?>,
    formState: MutableState<ProjectForm>,
) {
    if (!isEdit || teamId == null || savedTeamName.value != null) return
    val room = teamRepository.getRoomById(teamId) ?: return
    savedTeamName.value = room.name
    formState.value = ProjectForm(room.name, room.memberMode, teamRepository.listMemberBotIds(teamId).toSet())
}

/**
 * Takes the member picker's result into the form (the chief stays a member) and clears the form's error; the
 * result is then consumed, so that it is taken once.
 */
suspend fun applyPickedMembers(
    pickedMemberIds: List<String>,
    defaultBot: TeamBotEntity?,
    onPickedMembersConsumed: () -> Unit,
    formState: MutableState<ProjectForm>,
    validationError: MutableState<ProjectFormError?>,
) {
    if (pickedMemberIds.isEmpty()) return
    val form = formState.value
    val ids = LinkedHashSet<String>()
    defaultBot?.let { ids += it.id }
    ids += pickedMemberIds
    formState.value = ProjectForm(form.name, form.memberMode, ids)
    validationError.value = null
    onPickedMembersConsumed()
}

/**
 * The editor's reaction to a new list of active bots: the form and its chief are recomputed by the editor itself
 * from the list, so nothing more is kept here.
 */
suspend fun handleBotsChanged(bots: List<TeamBotEntity>) {
}

/**
 * The team_edit?roomId= route (RouteContentLambda kind 4): TeamBotPicker with the graph's navigation. The member
 * picker (team_members_picker) gets the form's members through this entry's saved state and hands the picked ones
 * back the same way; a created project opens in place of the editor, a saved one closes it; the chief's and a
 * member's settings open bot_edit?botId=.
 */
@Composable
fun TeamEditRoute(nav: NavHostController, entry: NavBackStackEntry) {
    val context = LocalContext.current
    val container = (context.applicationContext as AetherApp).container
    val teamId = entry.arguments?.getString("roomId")?.takeIf { it.isNotEmpty() }
    val handle = entry.savedStateHandle
    val picked by handle.getStateFlow(PICKED_MEMBERS, emptyList<String>()).collectAsState()
    val openBot: (String) -> Unit = { nav.navigate("bot_edit?botId=$it") }
    TeamBotPicker(
        teamId,
        container.teamRepository,
        container.teamProjectRepository,
        onPickMembers = {
            handle[PICKER_SELECTION] = ArrayList(it)
            nav.navigate("team_members_picker")
        },
        onConfigureChief = openBot,
        onBack = { nav.popBackStack() },
        onCreated = { roomId -> nav.navigate("project/$roomId") { popUpTo(entry.destination.id) { inclusive = true } } },
        onSaved = { nav.popBackStack() },
        settingsRepository = container.providerRepository,
        chatRepository = container.chatRepository,
        onOpenBotSettings = openBot,
        pickedMemberIds = picked,
        onPickedMembersConsumed = { handle[PICKED_MEMBERS] = emptyList<String>() },
    )
}

/** The saved-state keys of the project editor's entry: the members handed to the picker and the ones picked. */
const val PICKER_SELECTION = "team_member_picker_selection"
const val PICKED_MEMBERS = "team_member_picker_result"

/**
 * The member picker (route team_members_picker, TeamRouteContent kind 2): the active bots but the chief, each with a
 * check box, starting from the members the editor handed over; "Done" hands the checked ones back to the editor.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MemberPickerScreen(nav: NavHostController) {
    val context = LocalContext.current
    val container = (context.applicationContext as AetherApp).container
    val editor = nav.previousBackStackEntry
    val bots by container.teamRepository.observeActiveBots().collectAsState(initial = null)
    val checked = remember { mutableStateListOf<String>().apply { addAll(editor?.savedStateHandle?.get<List<String>>(PICKER_SELECTION).orEmpty()) } }
    val leader = bots?.let { pickDefaultBot(it) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.project_members_edit)) },
                navigationIcon = { IconButton(onClick = { nav.popBackStack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) } },
            )
        },
        bottomBar = {
            Button(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                onClick = {
                    editor?.savedStateHandle?.set(PICKED_MEMBERS, ArrayList(checked))
                    nav.popBackStack()
                },
            ) { Text(stringResource(R.string.member_picker_done)) }
        },
    ) { padding ->
        val choices = bots.orEmpty().filter { it.id != leader?.id }
        Column(Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState())) {
            if (bots != null && choices.isEmpty()) Text(stringResource(R.string.member_picker_empty), Modifier.padding(20.dp))
            choices.forEach { bot ->
                val on = bot.id in checked
                Row(
                    Modifier.fillMaxWidth().toggleable(on) { if (it) checked += bot.id else checked -= bot.id }.padding(horizontal = 16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Checkbox(checked = on, onCheckedChange = null)
                    Text(bot.name)
                }
            }
        }
    }
}
