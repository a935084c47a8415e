package app.core

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import com.priviren.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/*
 * The parts of the skill detail screen (SkillScreenKt.skillDetailScreen, route skill/{skillId}) that are in no file,
 * written from the screen's calls: its dialogs' helpers, the state of its update from the skill's source, and the
 * composables its Java slots (SkillDetailTopBar, SkillDetailContent, SkillTextLambda, StateLambda, SkillDeleteConfirm,
 * SkillRenameConfirm) draw.
 */

/** Compose calls the Java screens make through this R8-merged name: material3 AlertDialog and the activity-result launcher. */
object AbstractWebElement {
    @JvmStatic
    @Composable
    fun alertDialog(
        onDismissRequest: Function0<Any?>,
        confirmButton: Function2<Composer, Int, Any?>,
        modifier: Modifier? = null,
        dismissButton: Function2<Composer, Int, Any?>? = null,
        icon: Function2<Composer, Int, Any?>? = null,
        title: Function2<Composer, Int, Any?>? = null,
        text: Function2<Composer, Int, Any?>? = null,
        shape: Shape? = null,
        containerColor: Long = AlertDialogDefaults.containerColor.value.toLong(),
        iconContentColor: Long = AlertDialogDefaults.iconContentColor.value.toLong(),
        titleContentColor: Long = AlertDialogDefaults.titleContentColor.value.toLong(),
        textContentColor: Long = AlertDialogDefaults.textContentColor.value.toLong(),
        tonalElevation: Float = AlertDialogDefaults.TonalElevation.value,
        properties: DialogProperties? = null,
    ) {
        AlertDialog(
            { onDismissRequest.invoke() }, { confirmButton.invoke(currentComposer, 0) }, modifier ?: Modifier,
            dismissButton?.let { { it.invoke(currentComposer, 0) } }, icon?.let { { it.invoke(currentComposer, 0) } },
            title?.let { { it.invoke(currentComposer, 0) } }, text?.let { { it.invoke(currentComposer, 0) } },
            shape ?: AlertDialogDefaults.shape, Color(containerColor.toULong()), Color(iconContentColor.toULong()),
            Color(titleContentColor.toULong()), Color(textContentColor.toULong()), tonalElevation.dp, properties ?: DialogProperties(),
        )
    }

    /** material3 Card(modifier, shape, colors, elevation, border, content) (WorkflowHelpers.DefinitionPreview). */
    @JvmStatic
    @Composable
    fun render(
        modifier: Modifier? = null,
        shape: Shape? = null,
        colors: CardColors? = null,
        elevation: CardElevation? = null,
        border: BorderStroke? = null,
        content: Function3<ColumnScope, Composer, Int, Any?>,
    ) {
        Card(modifier ?: Modifier, shape ?: CardDefaults.shape, colors ?: CardDefaults.cardColors(), elevation ?: CardDefaults.cardElevation(), border) {
            content.invoke(this, currentComposer, 0)
        }
    }

    /** rememberLauncherForActivityResult(contract, onResult). */
    @JvmStatic
    @Composable
    fun <I, O> rememberDismissState(contract: ActivityResultContract<I, O>, onResult: UnaryFunction): ManagedActivityResultLauncher<I, O> =
        rememberLauncherForActivityResult(contract) { onResult.invoke(it) }

    /** The system permissions page's accessibility row icon (SettingsSectionContent2's default branch): a plain placeholder, one solid disc. */
    @JvmStatic
    val accessibilityIcon: ImageVector by lazy {
        ImageVector.Builder("Accessibility", 24.dp, 24.dp, 24f, 24f)
            .addPath(PathData { moveTo(4f, 12f); arcToRelative(8f, 8f, 0f, true, true, 16f, 0f); arcToRelative(8f, 8f, 0f, true, true, -16f, 0f); close() }, fill = SolidColor(Color.Black))
            .build()
    }
}

/** The text slots of the skill detail screen's dialogs: the delete question and the rename dialog's title. */
object SkillDialogTexts {
    private val deleteText: @Composable () -> Unit = { Text(stringResource(R.string.skill_detail_delete)) }
    private val renameTitle: @Composable () -> Unit = { Text(stringResource(R.string.skill_detail_label_name)) }
    @JvmField val deleteDialogText: Function2<Composer, Int, Any?> = composableLambdaInstance(-1129547103, false, deleteText)
    @JvmField val renameDialogTitle: Function2<Composer, Int, Any?> = composableLambdaInstance(-1129547104, false, renameTitle)
}

/** The file picker of the skill detail screen (kind 0): a document of any type, whose text updates the skill. */
class ActivityContract(val kind: Int) : ActivityResultContracts.OpenDocument()

/** Progress of an update of the skill from its source: the status shown while it runs, or the error it ended with. */
class ModalSheetState(@JvmField val status: String?, @JvmField val error: String?)

object ModalSheetStates {
    /** Nothing running, nothing to report. */
    @JvmField val initial = ModalSheetState(null, null)
}

/** The screen's effect on each new update state: an error stays on the screen for four seconds, then clears. */
class SheetStateEffect(private val sheetState: MutableState<ModalSheetState>, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (sheetState.value.error != null) {
            delay(4000)
            sheetState.value = ModalSheetStates.initial
        }
    }
}

/**
 * The result of the skill detail screen's file pick (kind 23; kind 22, the import sheet's, waits with that sheet):
 * the picked file's text replaces the skill's SKILL.md through its front matter (EventBus.updateSkill), with the
 * reading status while it runs and an error for an empty, unreadable or invalid file.
 */
class ImportResultHandler(
    private val context: Context,
    private val skillRepository: EventBus,
    private val skill: ApiKeyEntry,
    private val sheetState: MutableState<ModalSheetState>,
    private val kind: Int,
) : UnaryFunction {
    override fun invoke(obj: Any?): Any? {
        val uri = obj as Uri? ?: return Unit
        sheetState.value = ModalSheetState(context.getString(R.string.skill_detail_status_reading), null)
        val text = runCatching { context.contentResolver.openInputStream(uri)?.use { it.readBytes().toString(Charsets.UTF_8) } }.getOrNull()
        val parsed = EventBus.parseFrontmatter(text)
        val error = when {
            text == null -> R.string.skill_detail_error_missing
            text.isBlank() -> R.string.skill_detail_error_empty
            parsed == null -> R.string.skill_detail_error_invalid
            !skillRepository.updateSkill(skill.id, parsed.name, parsed.description, parsed.content) -> R.string.skill_detail_error_update_failed
            else -> null
        }
        sheetState.value = if (error == null) ModalSheetStates.initial else ModalSheetState(null, context.getString(error))
        return Unit
    }
}

/** The composables of the skill detail screen's Java slots. */
object SkillDetailParts {
    /** The skill's name as the title, a back arrow and the share action: the skill's folder as a zip (SkillExportTask). */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun topBar(skill: ApiKeyEntry, onBack: Thunk, scope: CoroutineScope, skillRepository: EventBus, context: Context, exporting: MutableState<Boolean>) {
        TopAppBar(
            title = { Text(skill.name) },
            navigationIcon = { IconButton(onClick = { onBack.invoke() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) } },
            actions = {
                if (exporting.value) {
                    CircularProgressIndicator(Modifier.size(24.dp))
                } else {
                    TextButton(onClick = {
                        exporting.value = true
                        scope.launch { SkillExportTask(context, skillRepository, skill, exporting).run() }
                    }) { Text(stringResource(R.string.skill_export_share)) }
                }
            },
        )
    }

    /**
     * The skill: its name (a tap renames it), source, version and description, its files (a tap opens one), the
     * update from its source (Rescan: a URL skill is downloaded again, any other picks its file) with its status, and
     * Delete.
     */
    @JvmStatic
    @Composable
    fun content(
        padding: PaddingValues, skill: ApiKeyEntry, nameState: MutableState<String>, showRenameDialog: MutableState<Boolean>,
        sourceLabel: String, sheetState: MutableState<ModalSheetState>, context: Context, scope: CoroutineScope,
        skillRepository: EventBus, launcher: ManagedActivityResultLauncher<Array<String>, Uri?>, onOpenFile: Function2<Any?, Any?, Any?>,
        showDeleteDialog: MutableState<Boolean>,
    ) {
        val files = remember(skill.id, skill.modifiedAt) { skillRepository.listSkillFiles(skill.id) }
        val state = sheetState.value
        Column(Modifier.padding(padding).fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(Modifier.fillMaxWidth().clickable { nameState.value = skill.name; showRenameDialog.value = true }.padding(vertical = 8.dp)) {
                Text(stringResource(R.string.skill_detail_label_name), Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
                Text(skill.name, style = MaterialTheme.typography.bodyLarge)
            }
            Text("$sourceLabel · ${skill.version}", style = MaterialTheme.typography.bodySmall)
            if (skill.description.isNotEmpty()) Text(skill.description, style = MaterialTheme.typography.bodyMedium)
            HorizontalDivider()
            for (path in files) {
                Text(path, Modifier.fillMaxWidth().clickable { onOpenFile.invoke(skill.id, path) }.padding(vertical = 10.dp))
            }
            HorizontalDivider()
            if (state.status != null) {
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    CircularProgressIndicator(Modifier.size(20.dp))
                    Text(state.status)
                }
            }
            if (state.error != null) Text(state.error, color = MaterialTheme.colorScheme.error)
            OutlinedButton(enabled = state.status == null, onClick = {
                val url = skill.sourceUrl
                if (skill.source == SkillSource.URL && url != null) {
                    sheetState.value = ModalSheetState(context.getString(R.string.skill_detail_status_downloading), null)
                    scope.launch {
                        val updated = withContext(Dispatchers.IO) { runCatching { skillRepository.importSkill(url) }.getOrNull() }
                        sheetState.value = if (updated != null) ModalSheetStates.initial
                        else ModalSheetState(null, context.getString(R.string.skill_detail_error_update_failed))
                    }
                } else {
                    launcher.launch(arrayOf("*/*"))
                }
            }) { Text(stringResource(R.string.skill_detail_rescan)) }
            TextButton(onClick = { showDeleteDialog.value = true }) { Text(stringResource(R.string.skill_detail_delete), color = MaterialTheme.colorScheme.error) }
        }
    }

    /** The delete dialog's confirm: the skill is marked deleted (so the screen does not leave twice), removed, and the screen left. */
    @JvmStatic
    @Composable
    fun deleteConfirm(skillRepository: EventBus, skill: ApiKeyEntry, onBack: Thunk, deleted: MutableState<Boolean>, showDeleteDialog: MutableState<Boolean>) {
        TextButton(onClick = {
            deleted.value = true
            showDeleteDialog.value = false
            skillRepository.deleteSkill(skill.id)
            onBack.invoke()
        }) { Text(stringResource(R.string.delete)) }
    }

    /** The rename dialog's confirm: the skill's SKILL.md and row take the new name (EventBus.updateSkill). */
    @JvmStatic
    @Composable
    fun renameConfirm(nameState: MutableState<String>, showRenameDialog: MutableState<Boolean>, skill: ApiKeyEntry, skillRepository: EventBus) {
        TextButton(enabled = nameState.value.isNotBlank(), onClick = {
            if (skillRepository.updateSkill(skill.id, nameState.value, skill.description, skill.body)) showRenameDialog.value = false
        }) { Text(stringResource(R.string.skill_file_save)) }
    }

    /** A dialog's Cancel: closes it. */
    @JvmStatic
    @Composable
    fun cancel(showDialog: MutableState<Boolean>) {
        TextButton(onClick = { showDialog.value = false }) { Text(stringResource(R.string.cancel)) }
    }

    /** The rename dialog's name field. */
    @JvmStatic
    @Composable
    fun nameField(nameState: MutableState<String>) {
        OutlinedTextField(nameState.value, { nameState.value = it }, singleLine = true)
    }

    /** The delete dialog's title: the skill's name. */
    @JvmStatic
    @Composable
    fun skillName(skill: ApiKeyEntry) {
        Text(skill.name)
    }
}
