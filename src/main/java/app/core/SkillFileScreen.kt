/*
 * Draws the skill file screen's top bar and body from two shared states: editing, which switches
 * between viewing and editing, and textState, which holds the text being edited. The top bar's
 * Edit button sets editing. Its Save button writes textState back through the repository, clears
 * editing only when the write succeeds, and shows a toast otherwise. The editor reads the same
 * editing flag to choose between read-only selectable text and a monospace field bound to
 * textState.
 */
package app.core

import android.widget.Toast
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import com.priviren.app.R

/** The skill file screen's parts that its Java lambdas (SkillFileTopBar, FileEditorContent) draw. */
object SkillFileParts {
    /**
     * The file's name as the title and a back arrow; Edit turns the editor on, Save writes the edited text: SKILL.md
     * through the skill's front matter and body (EventBus.updateSkill), any other file as it is (writeSkillFile).
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun topBar(
        title: String, onBack: Thunk, isSkillMd: Boolean, skillRepository: EventBus, textState: MutableState<String>,
        skill: ApiKeyEntry, skillId: String, filePath: String, original: String, editing: MutableState<Boolean>,
    ) {
        // Read here because the Save click runs outside composition, where LocalContext cannot be
        // read, and the failure toast needs a context.
        val context = LocalContext.current
        TopAppBar(
            title = { Text(title) },
            navigationIcon = { IconButton(onClick = { onBack.invoke() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) } },
            actions = {
                if (!editing.value) {
                    TextButton(onClick = { editing.value = true }) { Text(stringResource(R.string.skill_file_edit)) }
                } else {
                    TextButton(onClick = {
                        val text = textState.value
                        val saved = if (text == original) {
                            // Unchanged text counts as saved without any write, so Save on an
                            // untouched file just leaves edit mode.
                            true
                        } else if (isSkillMd) {
                            // SKILL.md text must parse into name, description and body. When
                            // parseFrontmatter returns null the save counts as failed and the
                            // editor stays open.
                            val parsed = EventBus.parseFrontmatter(text)
                            parsed != null && skillRepository.updateSkill(skill.id, parsed.name, parsed.description, parsed.content)
                        } else {
                            skillRepository.writeSkillFile(skillId, filePath, text)
                        }
                        if (saved) {
                            // Edit mode ends only on success, so after a failed write the user's
                            // edits stay in the field.
                            editing.value = false
                        } else {
                            Toast.makeText(context, R.string.skill_detail_error_update_failed, Toast.LENGTH_SHORT).show()
                        }
                    }) { Text(stringResource(R.string.skill_file_save)) }
                }
            },
        )
    }

    /** The file's text: shown (selectable) until Edit, then in a monospace field bound to the text state. */
    @JvmStatic
    @Composable
    fun editor(padding: PaddingValues, textState: MutableState<String>, original: String, editing: MutableState<Boolean>) {
        // The first padding applies the insets handed in by the caller; the 16dp after fillMaxSize
        // is the content margin.
        val modifier = Modifier.padding(padding).fillMaxSize().padding(16.dp)
        val style = MaterialTheme.typography.bodyMedium.copy(fontFamily = FontFamily.Monospace)
        if (editing.value) {
            // Each keystroke writes straight into textState, which is what Save reads.
            OutlinedTextField(textState.value, { textState.value = it }, modifier, textStyle = style)
        } else {
            // Empty text is replaced by the original, so an empty textState displays the file's
            // original content.
            SelectionContainer(modifier.verticalScroll(rememberScrollState())) { Text(textState.value.ifEmpty { original }, style = style) }
        }
    }
}
