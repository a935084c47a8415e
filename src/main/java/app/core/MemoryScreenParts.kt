package app.core

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import com.priviren.app.R
import java.io.File
import app.core.FileCacheStore as MemoryFileRepository

/*
 * The pieces of the memory screens (NodeUtils.drawMemorySettingsScreen, drawMemorySaveScreen) that are in no file,
 * written from those callers: the list's content is the first commit's SettingsLambda kind 10 (the global switch,
 * SettingsSectionContent2 kind 1, then the files, ScreenBlocks kind 9, or the empty message), the editor's body
 * ComposeContentLambda2 kind 2 (the text, the global footer, the error), the Save label ButtonLambda2 kind 8; those
 * classes stay out, so their content is drawn here with SettingsWidgets. Files are those of the container's memory
 * store (FileCacheStore: filesDir/aether-global/memory).
 */

/** Loads the list through the first commit's ListStateRefresher (the store's loadEntries into the state). */
suspend fun loadMemoryFiles(memoryRepository: MemoryFileRepository, files: MutableState<List<MemoryFileInfo>>) {
    ListStateRefresher(memoryRepository, files, null).invokeSuspend(Unit)
}

/** Reads the memory file [fileName] of the store into [text]; a missing file reads as empty. */
fun loadMemoryFile(memoryRepository: MemoryFileRepository, fileName: String, text: MutableState<String>) {
    val file = File(memoryRepository.directory, fileName)
    text.value = if (file.isFile) file.readText() else ""
}

/**
 * The memory list: the global memory switch (the first commit's SettingsSectionContent2 kind 1), then the files,
 * each opening its editor; a file that is not GLOBAL.md can be deleted (the name goes to [pendingDelete]).
 */
@Composable
fun MemorySettingsContent(
    context: Context,
    enabled: MutableState<Boolean>,
    files: MutableState<List<MemoryFileInfo>>,
    onOpenMemory: (String, Boolean) -> Unit,
    pendingDelete: MutableState<String?>,
) {
    SettingsWidgets.SettingsSection(
        header = stringResource(R.string.settings_memory_global_header),
        footer = stringResource(R.string.settings_memory_global_footer),
    ) {
        SettingsSectionContent2(context, enabled, 1).invoke(this, currentComposer, 0)
    }
    if (files.value.isEmpty()) {
        Column(Modifier.fillMaxWidth().padding(32.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(stringResource(R.string.memory_empty_title), style = MaterialTheme.typography.titleMedium)
            Text(stringResource(R.string.memory_empty_description), Modifier.padding(top = 8.dp), style = MaterialTheme.typography.bodyMedium)
        }
        return
    }
    SettingsWidgets.SettingsSection(
        header = stringResource(R.string.memory_section_files),
        footer = stringResource(R.string.memory_section_footer),
    ) {
        files.value.forEachIndexed { index, file ->
            SettingsWidgets.SettingsItem(
                title = file.name,
                subtitle = listOf(file.preview, file.fileSize).filter { it.isNotBlank() }.joinToString(" · "),
                onClick = { onOpenMemory(file.name, file.isGlobal) },
                trailing = if (file.isGlobal) null else {
                    { TextButton(onClick = { pendingDelete.value = file.name }) { Text(stringResource(R.string.common_delete)) } }
                },
                showDivider = index < files.value.size - 1,
            )
        }
    }
    Spacer(Modifier.height(16.dp))
}

@Composable
fun DeleteMemoryConfirmButton(
    memoryRepository: MemoryFileRepository,
    pendingDelete: MutableState<String?>,
    files: MutableState<List<MemoryFileInfo>>,
) {
    // The first commit's delete action: removes the file (never GLOBAL.md), reloads the list, clears the pending name.
    TextButton(onClick = { ProviderActionTask(pendingDelete, memoryRepository, files, 1).invoke() }) {
        Text(stringResource(R.string.common_delete))
    }
}

@Composable
fun DeleteMemoryDismissButton(pendingDelete: MutableState<String?>) {
    TextButton(onClick = { pendingDelete.value = null }) { Text(stringResource(R.string.common_cancel)) }
}

@Composable
fun DeleteMemoryTitle(pendingDelete: MutableState<String?>) {
    Text(pendingDelete.value ?: "")
}

val deleteMemoryDialogText: @Composable () -> Unit = { Text(stringResource(R.string.memory_delete_text)) }

/** The editor's bar: back, the file's name, Save (writes the text to the file and shows [successMessage]). */
@Composable
fun MemoryEditorTopBar(
    label: String,
    onBack: () -> Unit,
    memoryRepository: MemoryFileRepository,
    context: Context,
    successMessage: String,
    text: MutableState<String>,
    loadError: MutableState<String?>,
) {
    SettingsTopBar(false, null, label, null, onBack) {
        TextButton(onClick = {
            try {
                memoryRepository.directory.mkdirs()
                File(memoryRepository.directory, label).writeText(text.value)
                loadError.value = null
                Toast.makeText(context, successMessage, Toast.LENGTH_SHORT).show()
            } catch (e: Exception) {
                loadError.value = e.message ?: e.toString()
            }
        }) { Text(stringResource(R.string.memory_action_save)) }
    }
}

/** The editor: the file's text in a monospace field, the global footer for the global file, then any error. */
@Composable
fun MemoryEditorBody(
    padding: PaddingValues,
    isGlobal: Boolean,
    text: MutableState<String>,
    loadError: MutableState<String?>,
) {
    Column(Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp)) {
        Spacer(Modifier.height(8.dp))
        OutlinedTextField(
            value = text.value,
            onValueChange = { text.value = it },
            modifier = Modifier.fillMaxWidth().weight(1f),
            placeholder = { Text(stringResource(R.string.memory_editor_placeholder)) },
            textStyle = MaterialTheme.typography.bodyMedium.copy(fontFamily = FontFamily.Monospace),
        )
        if (isGlobal) {
            Text(stringResource(R.string.memory_global_footer), Modifier.padding(16.dp, 8.dp), style = MaterialTheme.typography.bodyMedium)
        }
        loadError.value?.let { Text(it, Modifier.padding(16.dp, 8.dp), color = MaterialTheme.colorScheme.error) }
    }
}

/** The global memory switch's action (SettingsSectionContent2 kind 1): stores memory.global.enabled and shows it. */
class GlobalMemoryToggle(private val context: Context, private val enabled: MutableState<Boolean>, private val kind: Int) : UnaryFunction {
    override fun invoke(checked: Any?): Any? {
        check(kind == 3) { "GlobalMemoryToggle kind $kind" }
        context.applicationContext.getSharedPreferences("aether_memory_prefs", Context.MODE_PRIVATE)
            .edit().putBoolean("memory.global.enabled", checked as Boolean).apply()
        enabled.value = checked
        return Unit
    }
}
