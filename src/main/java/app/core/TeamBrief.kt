/*
 * The parts of the team brief screen (SettingsWidgetsTeamBrief.TeamBriefScreen, route team_brief/{roomId}) that no
 * file defines, written from its calls: the title bar, the bottom bar with the save and the clear (both through
 * SettingsWidgets.saveTeamBrief, the first commit's TeamRoomLoader), and the content: the brief's editor with its
 * length against the 8000-character limit the screen checks, its last author and the save's message.
 */
package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.priviren.app.R
import com.priviren.app.data.db.TeamRoomEntity
import java.text.DateFormat
import java.util.Date
import kotlinx.coroutines.CoroutineScope

/** The brief's longest text, as TeamBriefScreen checks it. */
private const val BRIEF_LIMIT = 8000

/** The brief screen's title bar, with the back arrow. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TeamBriefTopBar(onBack: () -> Unit) {
    TopAppBar(
        title = { Text(stringResource(R.string.team_brief_title)) },
        navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) } },
    )
}

/**
 * Clear (stores an empty brief) and Save (stores the edited text); Save is on once the text differs from the saved
 * one and fits the limit, and neither runs while a save does or before the brief is loaded.
 */
@Composable
fun TeamBriefBottomBar(
    repo: MemoryWriter?,
    saving: MutableState<Boolean>,
    message: MutableState<String?>,
    scope: CoroutineScope,
    brief: MutableState<String>,
    roomId: String,
    draft: MutableState<String>,
    room: MutableState<TeamRoomEntity?>,
    updatedBy: MutableState<String?>,
    entries: MutableState<List<TeamBriefRevision>>,
    selectedEntry: MutableState<TeamBriefRevision?>,
    confirmEntry: MutableState<TeamBriefRevision?>,
    clearedText: String,
    savedText: String,
    tooLong: Boolean,
    loaded: MutableState<Boolean>,
) {
    val ready = repo != null && loaded.value && !saving.value
    fun save(clear: Boolean) = SettingsWidgets.saveTeamBrief(
        scope, saving, message, brief, draft, room, updatedBy, entries, selectedEntry, confirmEntry, repo, roomId,
        savedText, clearedText, clear,
    )
    Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        TextButton(enabled = ready && draft.value.isNotEmpty(), onClick = { save(true) }) { Text(stringResource(R.string.team_brief_clear)) }
        Button(
            enabled = ready && !tooLong && brief.value != draft.value,
            modifier = Modifier.weight(1f),
            onClick = { save(false) },
        ) { Text(stringResource(R.string.team_brief_save)) }
    }
}

/**
 * The brief's editor (its hint names the limit), its length against the limit (in the error colour past it), who
 * edited it last and when, and the last save's message.
 */
@Composable
fun TeamBriefContent(
    padding: PaddingValues,
    brief: MutableState<String>,
    tooLong: Boolean,
    repo: MemoryWriter?,
    saving: MutableState<Boolean>,
    confirmEntry: MutableState<TeamBriefRevision?>,
    scope: CoroutineScope,
    roomId: String,
    draft: MutableState<String>,
    room: MutableState<TeamRoomEntity?>,
    updatedBy: MutableState<String?>,
    entries: MutableState<List<TeamBriefRevision>>,
    selectedEntry: MutableState<TeamBriefRevision?>,
    revertedText: String,
    message: MutableState<String?>,
    clearedText: String,
    savedText: String,
) {
    Column(
        Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        OutlinedTextField(
            value = brief.value,
            onValueChange = { brief.value = it },
            placeholder = { Text(stringResource(R.string.team_brief_hint, BRIEF_LIMIT)) },
            isError = tooLong,
            modifier = Modifier.fillMaxWidth().heightIn(min = 160.dp),
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            val current = room.value
            val edited = if (current == null || current.briefUpdatedAt <= 0L) {
                stringResource(R.string.team_brief_never_edited)
            } else {
                val author = updatedBy.value ?: stringResource(R.string.team_brief_editor_user)
                stringResource(R.string.team_brief_last_edited, author, DateFormat.getDateTimeInstance().format(Date(current.briefUpdatedAt)))
            }
            Text(edited, style = MaterialTheme.typography.bodySmall, modifier = Modifier.weight(1f))
            Text(
                stringResource(R.string.team_brief_count, brief.value.length, BRIEF_LIMIT),
                style = MaterialTheme.typography.bodySmall,
                color = if (tooLong) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
        message.value?.let { Text(it, color = MaterialTheme.colorScheme.primary) }
    }
}
