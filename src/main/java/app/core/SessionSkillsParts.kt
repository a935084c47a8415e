package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddCircle
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.outlined.Email
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.priviren.app.R

/*
 * The parts of AppUtilsSkills.SessionSkillsSheet in no file, written from its calls, and the skill icons it draws:
 * material-icons-extended (Link, ChatBubble) is not a dependency, so these are core icons.
 */

/** Icons.Filled.Link of material-icons-extended, here the core Share icon. */
val Icons.Filled.Link: ImageVector get() = Icons.Filled.Share

/** Icons.Outlined.ChatBubble of material-icons-extended, here the core outlined Email icon. */
val Icons.Outlined.ChatBubble: ImageVector get() = Icons.Outlined.Email

/** The skills icon (a bundled skill, the empty sheet). */
object SkillsIcon {
    fun get(): ImageVector = Icons.Filled.Build
}

/** The icon of a skill imported from a file or an official pack. */
object ImportedSkillIcon {
    fun get(): ImageVector = Icons.Filled.AddCircle
}

/** Kind 23: the skills ([second]) whose name or description holds the query ([first]), ignoring case; all for a blank query. */
class StateFn(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        val query = (first as State<String>).value.trim()
        val skills = (second as State<List<Skill>>).value
        return if (query.isEmpty()) skills else skills.filter { it.name.contains(query, true) || it.description.contains(query, true) }
    }
}

/** A modal bottom sheet with a title over [content]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppSheet(title: String, onDismiss: () -> Unit, content: @Composable ColumnScope.() -> Unit) {
    ModalBottomSheet(onDismissRequest = onDismiss) {
        Text(title, Modifier.padding(horizontal = 16.dp, vertical = 8.dp), style = MaterialTheme.typography.titleLarge)
        Column(Modifier.verticalScroll(rememberScrollState()), content = content)
    }
}

/**
 * The sheet's body: the empty state without skills; else a search field, Enable all and Disable all, and a row per
 * matching skill whose switch sets the skill for this chat alone (EventBus.setSessionSkillEnabled).
 */
@Composable
fun SessionSkillsContent(
    skills: State<List<Skill>>,
    query: MutableState<String>,
    filtered: State<List<Skill>>,
    enabledMap: SnapshotStateMap<String, Boolean>,
    skillRepository: SkillRepository,
    sessionId: String,
) {
    if (skills.value.isEmpty()) {
        AppUtilsSkills.SessionSkillsEmptyState()
        return
    }
    val setAll = { enabled: Boolean ->
        for (skill in filtered.value) {
            skillRepository.setSessionSkillEnabled(sessionId, skill.id, enabled)
            enabledMap[skill.id] = enabled
        }
    }
    OutlinedTextField(query.value, { query.value = it }, Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        placeholder = { Text(stringResource(R.string.skills_search_placeholder)) }, singleLine = true)
    Row(Modifier.padding(horizontal = 8.dp), horizontalArrangement = Arrangement.End) {
        TextButton(onClick = { setAll(true) }) { Text(stringResource(R.string.session_skills_enable_all)) }
        TextButton(onClick = { setAll(false) }) { Text(stringResource(R.string.session_skills_disable_all)) }
    }
    val shown = filtered.value
    shown.forEachIndexed { i, skill ->
        AppUtilsSkills.SkillRow(skill.name, skill.description, skill.source, enabledMap[skill.id] == true, { enabled ->
            skillRepository.setSessionSkillEnabled(sessionId, skill.id, enabled)
            enabledMap[skill.id] = enabled
        }, showDivider = i < shown.lastIndex)
    }
}
