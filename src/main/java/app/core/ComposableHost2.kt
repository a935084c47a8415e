/*
 * Builds a project (team) editor screen along with its helpers: a saver for the form, a rounded
 * section container, a label and a rule for choosing the lead bot. TeamBotPicker collects the
 * active bots from a flow and derives the default bot from them. It keeps the form in saveable
 * state keyed by teamId and passes that state, plus callbacks, to the top bar, bottom bar and
 * content composables. Effects reload the project when the team or bot list changes, and they
 * merge in member-picker results. Validation errors are held in remembered state and mapped to
 * string resources on each recomposition.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.priviren.app.R
import com.priviren.app.data.db.TeamBotEntity
import app.core.TeamDialogState as ProjectForm

/**
 * Save writes a three-element list in the fixed order name, memberMode, memberIds, and restore
 * reads those same indices. Changing one side without the other breaks restoration. memberIds is
 * saved as a list and restored as a set, which drops any non-string entries.
 */
val ProjectFormSaver: Saver<ProjectForm, Any> = Saver(
    save = { form -> listOf(form.name, form.memberMode, form.memberIds.toList()) },
    restore = { saved ->
        val values = saved as List<*>
        ProjectForm(
            values[0] as String,
            values[1] as String,
            (values[2] as List<*>).filterIsInstance<String>().toSet(),
        )
    },
)

@Composable
fun ComposableHostBox(
    content: @Composable ColumnScope.() -> Unit,
) {
    // The clip comes before the background so the fill takes the 18dp rounded shape. Padding comes
    // last so it insets the content, not the background.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(18.dp))
            .background(MaterialTheme.colorScheme.surfaceContainerLowest)
            .padding(14.dp),
    ) {
        content()
    }
}

@Composable
fun ShowLabel(text: String) {
    Text(
        text = text,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.labelMedium,
    )
}

/**
 * Priority order: leader flag, then the default bot with handle "priviren", then any default, then
 * the first bot. Returns null only for an empty list.
 */
fun pickDefaultBot(bots: List<TeamBotEntity>): TeamBotEntity? {
    // Example: with no leader, bot A marked default with handle "other" and bot B marked default
    // with handle "priviren", the result is B. If no bot is leader or default, the first bot in
    // list order wins.
    return bots.firstOrNull { it.isLeader == 1 }
        ?: bots.firstOrNull { it.isDefault == 1 && it.handle == "priviren" }
        ?: bots.firstOrNull { it.isDefault == 1 }
        ?: bots.firstOrNull()
}

@Composable
fun TeamBotPicker(
    teamId: String?,
    teamBotRepository: BotRepository,
    teamRepository: app.core.TeamRepository,
    onPickMembers: (List<String>) -> Unit,
    onConfigureChief: (String) -> Unit,
    onBack: () -> Unit,
    onCreated: (String) -> Unit,
    onSaved: () -> Unit,
    settingsRepository: SettingsStore,
    chatRepository: ChatRepository,
    onOpenBotSettings: (String) -> Unit,
    pickedMemberIds: List<String>,
    onPickedMembersConsumed: () -> Unit,
) {
    val isEdit = teamId != null
    val botsState = teamBotRepository.observeActiveBots().collectAsState(initial = emptyList())
    // orEmpty turns a null emission into an empty list, so pickDefaultBot and the filters below
    // always receive a list.
    val bots = remember(botsState.value) { botsState.value.orEmpty() }
    val defaultBot = remember(bots) { pickDefaultBot(bots) }
    LaunchedEffect(bots) {
        handleBotsChanged(bots)
    }
    // Because the state is keyed by teamId, opening a different team resets the form to a fresh
    // ProjectForm() instead of carrying over the old entries. ProjectFormSaver lets the form
    // survive activity recreation.
    val formState = rememberSaveable(teamId, stateSaver = ProjectFormSaver) { mutableStateOf(ProjectForm()) }
    val savedTeamName = rememberSaveable(teamId) { mutableStateOf<String?>(null) }
    // This uses plain remember, so a validation error is cleared on recreation while the form
    // contents survive.
    val validationError = remember { mutableStateOf<ProjectFormError?>(null) }
    val menuExpanded = remember { mutableStateOf(false) }
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val saving = remember { mutableStateOf(false) }
    val saveScope = rememberCoroutineScope()

    // Loads the edited project once the bots are known
    LaunchedEffect(teamId, botsState.value) {
        // The effect restarts, cancelling any run in progress, whenever teamId or the emitted bot
        // list changes.
        loadProject(isEdit, teamRepository, teamId, savedTeamName, botsState, formState)
    }

    // Applies the result of the member picker
    LaunchedEffect(pickedMemberIds) {
        // The effect is keyed on the picked list, so it runs again only when a different list
        // arrives.
        applyPickedMembers(pickedMemberIds, defaultBot, onPickedMembersConsumed, formState, validationError)
    }

    // memberSet is true only when memberMode equals "auto"; any other value selects the manual
    // hint below.
    val memberSet = formState.value.memberMode == "auto"
    val memberIds = formState.value.memberIds
    val leaderId = defaultBot?.id
    // Keeps the order of bots, not the order of selection. Example: bots [L, A, B], memberIds {B,
    // L, A} and leader L give [A, B].
    val initialBots = remember(bots, memberIds, leaderId) {
        // Selected members without the leader
        val selectedIds = formState.value.memberIds.filterTo(LinkedHashSet()) { it != defaultBot?.id }
        bots.filter { it.id in selectedIds }
    }
    // This is recomputed on every recomposition; its size counts the selected members other than
    // the default bot. For example, {L, A, B} with leader L gives 2.
    val removedBots = formState.value.memberIds.filterTo(LinkedHashSet()) { it != defaultBot?.id }
    val removeAddedBots = removedBots.size

    val formError = validationError.value
    // Each ProjectFormError maps to exactly one string resource, and a null error yields no
    // message.
    val errorMessage = if (formError == null) {
        null
    } else {
        stringResource(
            id = when (formError) {
                ProjectFormError.NEED_NAME -> R.string.project_need_name
                ProjectFormError.NO_LEADER -> R.string.project_no_leader
                ProjectFormError.NEED_MEMBERS -> R.string.project_need_members
                ProjectFormError.MEMBER_LIMIT -> R.string.member_picker_limit
            },
        )
    }

    val removeAddedName = stringResource(
        id = if (memberSet) R.string.project_mode_auto_hint else R.string.project_mode_manual_hint,
    )

    // imePadding lifts the scaffold, including the bottom bar, above the soft keyboard. The
    // padding lambda parameter is forwarded so the content clears both bars.
    Scaffold(
        modifier = Modifier.imePadding(),
        topBar = {
            ProjectEditorTopBar(onBack, isEdit)
        },
        bottomBar = {
            ProjectEditorBottomBar(
                errorMessage,
                defaultBot,
                formState,
                teamId,
                saveScope,
                teamRepository,
                onCreated,
                onSaved,
                validationError,
                saving,
                isEdit,
            )
        },
        containerColor = MaterialTheme.colorScheme.background,
    ) { padding ->
        ProjectEditorContent(
            padding,
            isEdit,
            teamId,
            formState,
            validationError,
            defaultBot,
            onConfigureChief,
            removeAddedName,
            memberSet,
            initialBots,
            onPickMembers,
            removeAddedBots,
            scope,
            teamRepository,
            onSaved,
            settingsRepository,
            context,
            onOpenBotSettings,
            menuExpanded,
        )
    }
}
