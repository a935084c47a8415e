/*
 * Lists the installed skills and offers sheets for adding new ones. SkillListScreen collects the
 * repository's skills flow, refreshes it once on IO, filters it by a search query and toggles a
 * skill through setEnabled from its switch. Its add button opens a bottom sheet that either hands
 * off to onNewSkill or opens SkillImportSheet. The import sheet keeps its tab, URL, pasted text,
 * error and loading flags in remembered state. The URL and paste tabs run through ImportTask,
 * while the file tab picks a document that importFile installs on IO. AppRoot.launch starts a
 * coroutine with defaults for a missing context or start, and SkillUrlImportJob runs
 * SkillImportAction as a coroutine body.
 */
package app.core

import android.content.Context
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.priviren.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/*
 * The skill list (route "skills", NavRouteHandler kind 6), written from the first commit's SkillScreenKt.skillListScreen,
 * which waits in SkillScreenKtOther with its content (SkillsSettingsLambda), add sheet and import sheet
 * (SettingsLambda3 kind 1) for some forty names of another mapping or in no file. The import's URL and paste tabs run
 * the first commit's ImportTask kind 4; the file tab reads a SKILL.md or a zip archive.
 */

/** launch(scope, context, start, block) as R8 merged it: a null context or start is the default. */
object AppRoot {
    /**
     * A null context becomes EmptyCoroutineContext, so the scope's own context is used as is. A
     * null start becomes DEFAULT, which schedules the block at once.
     */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)
}

/** The import sheet's state: it opens on its first tab (URL). */
object SkillImportUi {
    /**
     * Index into the three tabs (0 URL, 1 paste, 2 file); SkillImportSheet starts from it.
     */
    @JvmField val defaultTab = 0
}

/** ImportTask's URL import (kind 4, tab 0): SkillImportAction on the launched coroutine. */
class SkillUrlImportJob(
    private val repository: EventBus,
    private val onImported: Function0<*>,
    private val context: Context,
    private val urlState: MutableState<String>,
    private val errorState: MutableState<String?>,
    private val loadingState: MutableState<Boolean>,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Each invocation builds a fresh SkillImportAction from the captured states and awaits its
     * run. onImported is wrapped in a lambda so any Function0 fits.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        SkillImportAction(repository, { onImported.invoke() }, context, urlState, errorState, loadingState).run()
}

/**
 * The list: a search field over the installed skills (name and description), each with its switch; a tap opens the
 * skill (onMenu, NavigationAction 13). The add button offers the skill browser (onNewSkill) and the import sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SkillListScreen(skillRepository: EventBus, onBack: Thunk, onMenu: UnaryFunction, onNewSkill: Thunk) {
    // Delegated state: each new list emitted by the repository recomposes the screen.
    val skills by skillRepository.skills.collectAsState()
    // Plain remember keeps these across recompositions but not across configuration changes.
    var query by remember { mutableStateOf("") }
    var addMenuOpen by remember { mutableStateOf(false) }
    var importSheetOpen by remember { mutableStateOf(false) }
    // Keyed on Unit, so the refresh runs once when the screen enters composition, on the IO
    // dispatcher rather than the main thread.
    LaunchedEffect(Unit) { withContext(Dispatchers.IO) { skillRepository.refresh() } }
    // A blank query shows all skills. Otherwise a case-insensitive substring must match the name
    // or the description, with a null description counting as empty. For example, the query "pdf"
    // matches a skill named "PDF Tools".
    val shown = skills.filter { query.isBlank() || it.name.contains(query, true) || (it.description ?: "").contains(query, true) }
    Scaffold(topBar = {
        TopAppBar(
            title = { Text(stringResource(R.string.skill_title)) },
            navigationIcon = { IconButton(onClick = { onBack.invoke() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) } },
            actions = { IconButton(onClick = { addMenuOpen = true }) { Icon(Icons.Filled.Add, stringResource(R.string.skill_import_modal_title)) } },
        )
    }) { padding ->
        Column(Modifier.padding(padding).fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // With no skills installed, the search and list are skipped. The return leaves only
            // the Column's lambda, not the screen, so the sheets below still draw.
            if (skills.isEmpty()) {
                Text(stringResource(R.string.skill_empty_title), style = MaterialTheme.typography.titleMedium)
                // Goes straight to the import sheet, bypassing the add menu.
                TextButton(onClick = { importSheetOpen = true }) { Text(stringResource(R.string.skill_empty_action)) }
                return@Column
            }
            OutlinedTextField(query, { query = it }, Modifier.fillMaxWidth(), placeholder = { Text(stringResource(R.string.skills_search_placeholder)) }, singleLine = true)
            Text(stringResource(R.string.skill_section_installed), style = MaterialTheme.typography.titleSmall)
            // Distinguishes an empty search result from an empty library, which the branch above
            // handles.
            if (shown.isEmpty()) Text(stringResource(R.string.skills_search_no_match, query))
            for (skill in shown) {
                // The whole row is the tap target and passes the skill's id to onMenu.
                Row(Modifier.fillMaxWidth().clickable { onMenu.invoke(skill.id) }.padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                    Column(Modifier.weight(1f)) {
                        Text(skill.name, style = MaterialTheme.typography.bodyLarge)
                        if (!skill.description.isNullOrEmpty()) Text(skill.description, style = MaterialTheme.typography.bodySmall)
                    }
                    // Toggles through the repository; the switch shows skill.enabled, so it
                    // changes once the skills flow emits again.
                    Switch(skill.enabled, { skillRepository.setEnabled(skill.id, it) })
                }
            }
            Text(stringResource(R.string.skill_section_footer), style = MaterialTheme.typography.bodySmall)
        }
    }
    if (addMenuOpen) {
        ModalBottomSheet(onDismissRequest = { addMenuOpen = false }) {
            Column(Modifier.padding(16.dp)) {
                // Each choice closes the menu first, so only one sheet is open at a time.
                TextButton(onClick = { addMenuOpen = false; onNewSkill.invoke() }) { Text(stringResource(R.string.skill_aether_skills_modal)) }
                TextButton(onClick = { addMenuOpen = false; importSheetOpen = true }) { Text(stringResource(R.string.skill_import_modal_title)) }
            }
        }
    }
    // onClose clears the flag, so dismissing the sheet or finishing an import removes it from
    // composition and drops its remembered state.
    if (importSheetOpen) SkillImportSheet(skillRepository) { importSheetOpen = false }
}

/**
 * The import sheet: a URL to download, pasted SKILL.md text (both through ImportTask kind 4, which closes the sheet
 * once imported), or a picked file, a SKILL.md or a zip archive of the skill's folder (EventBus.importArchive).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SkillImportSheet(skillRepository: EventBus, onClose: () -> Unit) {
    val context = LocalContext.current
    // Tied to the sheet's composition, so a file import still running is cancelled if the sheet
    // leaves composition.
    val scope = rememberCoroutineScope()
    val tab = remember { mutableIntStateOf(SkillImportUi.defaultTab) }
    val url = remember { mutableStateOf("") }
    val pasted = remember { mutableStateOf("") }
    val error = remember { mutableStateOf<String?>(null) }
    val loading = remember { mutableStateOf(false) }
    // A null uri, as from a cancelled pick, leaves the sheet as it is.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri: Uri? ->
        if (uri != null) {
            error.value = null
            scope.launch {
                // Any exception while reading or importing becomes null, as does a null result,
                // and both show the same format error.
                val imported = withContext(Dispatchers.IO) { runCatching { importFile(context, skillRepository, uri) }.getOrNull() }
                // The sheet closes only after a successful import, and this runs back outside the
                // IO context.
                if (imported != null) onClose() else error.value = context.getString(R.string.skill_import_error_format)
            }
        }
    }
    // skipPartiallyExpanded opens the sheet fully expanded, leaving room for the paste field.
    ModalBottomSheet(onDismissRequest = onClose, sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)) {
        Column(Modifier.fillMaxWidth().padding(16.dp, 8.dp, 16.dp, 32.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(stringResource(R.string.skill_import_modal_title), style = MaterialTheme.typography.titleLarge)
            TabRow(tab.intValue) {
                // The list order fixes the indices the when below relies on: 0 URL, 1 paste, 2
                // file. Picking a tab also clears any error, so it does not carry over to another
                // source.
                listOf(R.string.skill_import_tab_url, R.string.skill_import_tab_paste, R.string.skill_import_tab_file).forEachIndexed { index, label ->
                    Tab(tab.intValue == index, { tab.intValue = index; error.value = null }, text = { Text(stringResource(label)) })
                }
            }
            // Any index other than 0 or 1 falls to the file tab.
            when (tab.intValue) {
                0 -> {
                    Text(stringResource(R.string.skill_import_url_instruction))
                    // Editing the field clears the error, turning off the red isError state.
                    OutlinedTextField(url.value, { url.value = it; error.value = null }, Modifier.fillMaxWidth(),
                        placeholder = { Text(stringResource(R.string.skill_import_url_placeholder)) }, isError = error.value != null, singleLine = true)
                }
                1 -> {
                    Text(stringResource(R.string.skill_import_paste_instruction))
                    OutlinedTextField(pasted.value, { pasted.value = it; error.value = null }, Modifier.fillMaxWidth().height(200.dp),
                        isError = error.value != null, textStyle = TextStyle(fontFamily = FontFamily.Monospace))
                }
                else -> {
                    Text(stringResource(R.string.skill_import_file_instruction))
                    // Accepts any MIME type; importFile decides by content, not by name or type.
                    OutlinedButton(onClick = { picker.launch(arrayOf("*/*")) }, Modifier.fillMaxWidth()) { Text(stringResource(R.string.skill_import_file_button)) }
                }
            }
            error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            // The file tab has no Import button because its picker result imports directly.
            if (tab.intValue < 2) {
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                    TextButton(onClick = onClose) { Text(stringResource(R.string.cancel)) }
                    // Remembered per context, scope and repository only. The tab and text states
                    // are passed as state holders, so the one task sees their current values when
                    // clicked.
                    val onImport = remember(context, scope, skillRepository) { ImportTask(context, scope, skillRepository, onClose, tab, url, error, loading, pasted) }
                    // URL import stays disabled while loading is set. Paste import checks only
                    // that the text is nonblank.
                    val enabled = if (tab.intValue == 0) url.value.isNotBlank() && !loading.value else pasted.value.isNotBlank()
                    TextButton(onClick = { onImport.invoke() }, enabled = enabled) { Text(stringResource(R.string.skills_browser_import_button)) }
                }
            }
        }
    }
}

/** A picked file: a zip archive (its first bytes "PK") installs the skill's folder, other text is one SKILL.md. */
private fun importFile(context: Context, skillRepository: EventBus, uri: Uri): ApiKeyEntry? {
    // Reads the whole stream into memory. A null stream from the resolver makes the import return
    // null, and an exception here reaches the caller's runCatching.
    val bytes = context.contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: return null
    // Zip files begin with the bytes 'P' 'K'. The size check keeps both indices in range, so a
    // one-byte file is treated as text.
    return if (bytes.size > 1 && bytes[0] == 'P'.code.toByte() && bytes[1] == 'K'.code.toByte()) {
        skillRepository.importArchive(bytes.inputStream())
    } else {
        // Decoded as UTF-8 and imported as a single SKILL.md with a file source.
        skillRepository.importSkill(bytes.toString(Charsets.UTF_8), SkillSource.FILE, null)
    }
}
