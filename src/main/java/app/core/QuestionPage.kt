package app.core

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * One page of the ask-user question dialog, called by QuestionDialogContent as
 * AppUtils3.questionDialog (the first commit holds the call, not the body): the prompt's header and
 * question, its options (a check box each when several may be chosen, else a radio button; a tap
 * toggles the label through [onToggle], LabelToggleAction mode 0), and the free-text answer: beside
 * the options when the prompt allows a custom answer ([customChosen] turns it on through [onCustom],
 * LabelToggleAction mode 1), or alone when the prompt has no options. [onText] stores the text
 * (SwitchLambda kind 26).
 */
@Composable
fun QuestionPage(
    prompt: QuestionPrompt,
    selected: Set<*>,
    customChosen: Boolean,
    text: String,
    customAllowed: Boolean,
    onToggle: UnaryFunction,
    onCustom: UnaryFunction,
    onText: UnaryFunction,
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        if (prompt.header.isNotBlank()) {
            Text(prompt.header, style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.primary)
        }
        Text(prompt.question, style = MaterialTheme.typography.bodyLarge)
        for (option in prompt.options) {
            option as QuestionOption
            val checked = option.label in selected
            Row(
                Modifier.fillMaxWidth().clickable { onToggle.invoke(option.label) },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (prompt.multiple) Checkbox(checked, onCheckedChange = null) else RadioButton(checked, onClick = null)
                Column {
                    Text(option.label)
                    if (option.description.isNotBlank()) {
                        Text(
                            option.description,
                            style = MaterialTheme.typography.bodySmall,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                        )
                    }
                }
            }
        }
        if (customAllowed) {
            Row(
                Modifier.fillMaxWidth().clickable { onCustom.invoke(!customChosen) },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (prompt.multiple) Checkbox(customChosen, onCheckedChange = null) else RadioButton(customChosen, onClick = null)
                OutlinedTextField(text, { onText.invoke(it) }, Modifier.weight(1f), enabled = customChosen)
            }
        } else if (prompt.options.isEmpty()) {
            OutlinedTextField(text, { onText.invoke(it) }, Modifier.fillMaxWidth())
        }
    }
}
