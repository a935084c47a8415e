/*
 * Shows the stored tools as a scrolling list of cards, or a centred empty message when there are
 * none. The list comes from GeneratedToolStore.toolsFlow collected as state, so each store change
 * recomposes the screen. The switch writes the enabled flag straight to the store, and the card
 * redraws only when the flow emits the updated tool. Delete only records the tool in `deleting`,
 * which opens a confirmation dialog. The dialog's confirm button is what calls remove, and both of
 * its other exits clear `deleting` without removing anything.
 */
package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.priviren.app.R

/**
 * The generated_tools route (MarkdownContent kind 6; no screen in the sources): the tools the agent forged
 * (GeneratedToolStore), each a card after the first commit's (ScreenContent4Other case 4, of another mapping): its
 * name and switch (GeneratedToolStore.updateEnabled), description, command and the tail of its last output, with
 * Delete behind the confirmation whose buttons ButtonSlot gives (gen_tools_delete, gen_tools_cancel).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GeneratedToolsScreen(nav: NavHostController) {
    // collectAsState starts from the StateFlow's current value, so the first frame already shows
    // the stored tools. Each later emission then triggers a recomposition.
    @Suppress("UNCHECKED_CAST")
    val tools by (GeneratedToolStore.toolsFlow as kotlinx.coroutines.flow.StateFlow<List<GeneratedTool>>).collectAsState()
    // Holds the tool waiting for delete confirmation; null means no dialog is shown. It is kept
    // with remember, so it lasts across recompositions but not across recreation of the screen.
    var deleting by remember { mutableStateOf<GeneratedTool?>(null) }
    Scaffold(topBar = {
        TopAppBar(
            title = { Text(stringResource(R.string.settings_generated_tools)) },
            navigationIcon = { IconButton(onClick = { nav.popBackStack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) } },
        )
    }) { padding ->
        if (tools.isEmpty()) {
            // Applying the Scaffold's padding keeps the message clear of the top bar.
            Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                Text(stringResource(R.string.gen_tools_empty), color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
        } else {
            // The padding is applied both as a modifier and as contentPadding. The first keeps the
            // list below the bar, and the second keeps the cards 16dp from the list's edges.
            LazyColumn(Modifier.fillMaxSize().padding(padding), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                // Keying by id keeps each card bound to its tool when tools are added or removed.
                // Ids must be unique within the list, because LazyColumn rejects duplicate keys.
                items(tools, key = { it.id }) { tool ->
                    Card(Modifier.fillMaxWidth()) {
                        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Text(tool.name, Modifier.weight(1f), style = MaterialTheme.typography.titleSmall)
                                // The checked state is read from the stored tool, not from local
                                // state. If the store does not emit a new list, the switch snaps
                                // back.
                                Switch(tool.enabled, { GeneratedToolStore.updateEnabled(tool.id, it) })
                                // Opens the confirmation dialog only; the tool is not touched yet.
                                TextButton(onClick = { deleting = tool }) { Text(stringResource(R.string.gen_tools_delete)) }
                            }
                            if (tool.description.isNotBlank()) Text(tool.description, style = MaterialTheme.typography.bodyMedium)
                            Text(stringResource(R.string.gen_tools_command), style = MaterialTheme.typography.labelMedium)
                            Text(tool.command, style = MaterialTheme.typography.bodySmall)
                            // A tool that has never been run has an empty tail by default when
                            // parsed, so the output label is hidden for it.
                            if (tool.lastOutputTail.isNotBlank()) {
                                Text(stringResource(R.string.gen_tools_last_output), style = MaterialTheme.typography.labelMedium)
                                // Shows at most the first 300 characters of the stored tail, which
                                // keeps a long output from stretching the card.
                                Text(tool.lastOutputTail.take(300), style = MaterialTheme.typography.bodySmall)
                            }
                        }
                    }
                }
            }
        }
    }
    // The dialog captures the tool chosen at click time. Confirm removes that id and clears the
    // selection, while Cancel and dismissal (tapping outside or back) only clear it.
    deleting?.let { tool ->
        AlertDialog(
            onDismissRequest = { deleting = null },
            confirmButton = { TextButton(onClick = { GeneratedToolStore.remove(tool.id); deleting = null }) { Text(stringResource(R.string.gen_tools_delete)) } },
            dismissButton = { TextButton(onClick = { deleting = null }) { Text(stringResource(R.string.gen_tools_cancel)) } },
            title = { Text(tool.name) },
        )
    }
}
