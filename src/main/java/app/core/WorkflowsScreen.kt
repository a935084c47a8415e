package app.core

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.window.DialogProperties
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import com.priviren.app.AetherApp
import com.priviren.app.R
import com.priviren.app.data.db.WorkflowDefinitionEntity
import com.priviren.app.security.license.LicenseContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/*
 * The parts of the workflows route (FDefaultDelegate kind 13: the first commit's WorkflowHelpers.WorkflowScreen, its list
 * SettingsLambda case 23, BranchingLambda 16, LazyItemRenderer 2, and the cards, WorkflowHelpers.DefinitionPreview) that
 * are in no file, written from their callers: the view model, the run's launch, the slots and restarts of the screen.
 */

/**
 * The stored workflow definitions (uiState, newest first) and what the screen does with them: import a definition's
 * JSON, delete one, and start a run (WorkflowRepository.runWorkflow), whose result is the run's id or the reason it
 * did not start.
 */
class WorkflowViewModel(app: AetherApp) : ViewModel(), DefinitionSource {
    private val repository = app.repository()
    private val definitions = MutableStateFlow<List<WorkflowDefinitionEntity>>(emptyList())
    @JvmField val uiState: StateFlow<List<WorkflowDefinitionEntity>> = definitions

    init {
        viewModelScope.launch { reload() }
    }

    private suspend fun reload() {
        definitions.value = repository.dao.getAll()
    }

    /** Parses [json] as a workflow definition and stores it (a definition with the same id is replaced). */
    suspend fun importDefinition(json: String): Result<WorkflowDefinition> = runCatching {
        WorkflowDefinition.fromJson(json).also { repository.saveDefinition(it) }
    }.also { reload() }

    fun delete(entity: WorkflowDefinitionEntity) {
        viewModelScope.launch {
            repository.dao.delete(entity.id)
            reload()
        }
    }

    override suspend fun runWorkflow(workflowId: String): Result<String> = runCatching { repository.runWorkflow(workflowId) as String }
}

/** What WorkflowRunCoroutine.kt's runWorkflow starts a run through: the run's id, or the reason it did not start. */
interface DefinitionSource {
    suspend fun runWorkflow(workflowId: String): Result<String>
}

/** A card's run (ChatTask kind 4), launched in the view model's scope: WorkflowRunCoroutine.kt's runWorkflow. */
class WorkflowRunCoroutine(
    private val callbacks: WorkflowRunCallbacks, private val viewModel: WorkflowViewModel, private val workflowId: String, completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = runWorkflow(callbacks, viewModel, workflowId)
}

/** A card's Delete (kind 28): removes the definition. */
class TaskRunnable(private val viewModel: WorkflowViewModel, private val kind: Int, private val item: WorkflowDefinitionEntity) : Thunk {
    override fun invoke(): Any? = viewModel.delete(item)
}

/** The key of a lazy list's item (kind 23): [key] of the item at the index, as LazyListScope.items(list, key) gives it. */
class CancelHandler(private val key: Function1<Any?, Any?>, private val kind: Int, private val list: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(list[index])
}

/** The content type of a lazy list's item (kind 9): none, LazyListScope.items' default. */
class TypeLambda(private val kind: Int, private val list: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}

/**
 * The launch WorkflowRepository.runWorkflow hands to the engine (kind 1): the first commit's launchWorkflow
 * (WorkflowLaunchContinuation.kt), which stays out of the build with its flow engine (FlowEngine, WorkflowExecutor,
 * AgentBinding, ShellRunner... in no file). A run that passes the licence gate therefore ends FAILED with this reason.
 */
class WorkflowLaunchContinuation(private val app: AetherApp, private val workflowId: String, completion: Any?, private val kind: Int) :
    suspend (String, WorkflowDefinition, LicenseContext?) -> Unit {
    override suspend fun invoke(runId: String, definition: WorkflowDefinition, license: LicenseContext?) {
        throw WorkflowRunException("the workflow engine (launchWorkflow) is not in this build")
    }
}

/** DefinitionPreview's restart (kind 10): draws the card again with the same arguments. */
class HandleListEffect(
    private val entity: Any?, private val expanded: Boolean, private val onExpand: Any?, private val onCollapse: Any?,
    private val changed: Int, private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        WorkflowHelpers.DefinitionPreview(entity as WorkflowDefinitionEntity, expanded, onExpand as Thunk, onCollapse as Thunk, composer, app.chat.ComposeUtils.updateChangedFlags(changed or 1))
}

/** The card's Run and Delete icons (ButtonContents.primaryContent and secondaryContent). */
@JvmField
val workflowRunIcon: Any = composableLambdaInstance(-89687918, false) @Composable { Icon(Icons.Filled.PlayArrow, stringResource(R.string.workflows_run)) }

@JvmField
val workflowDeleteIcon: Any = composableLambdaInstance(-89687919, false) @Composable { Icon(Icons.Filled.Delete, stringResource(R.string.delete)) }

/** The screen's top bar (WorkflowScreenContentLambda7 kind 16): the title and the back arrow. */
@OptIn(ExperimentalMaterial3Api::class)
class WorkflowScreenContentLambda7(private val onBack: Thunk, private val kind: Int) : (Composer, Int) -> Unit {
    private val content = composableLambdaInstance(444214512, true) @Composable {
        TopAppBar(
            title = { Text(stringResource(R.string.settings_workflows)) },
            navigationIcon = { IconButton(onClick = { onBack.invoke() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) } },
        )
    }
    override fun invoke(composer: Composer, changed: Int) { content.invoke(composer, changed) }
}

/** WorkflowScreen's restart (kind 1): draws the screen again with the same arguments. */
class SwitchingInvoker(private val onBack: Thunk, private val onOpenRun: Function2<Any?, Any?, Any?>, private val changed: Int, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        WorkflowHelpers.WorkflowScreen(onBack, onOpenRun, composer, app.chat.ComposeUtils.updateChangedFlags(changed or 1))
}

/** The + button's action (kind 3: opens the import dialog) and the message dialog's OK (kind 5: closes it). */
class StateHandler(private val state: MutableState<Any?>, private val kind: Int) : Thunk {
    override fun invoke(): Any? {
        state.value = if (kind == 3) true else null
        return Unit
    }
}

/** The message dialog's dismissal (kind 2): the message is cleared. */
class Callback2(private val state: MutableState<Any?>, private val kind: Int) : Thunk {
    override fun invoke(): Any? {
        state.value = null
        return Unit
    }
}

/** The message dialog's text (kind 6). */
class MessageTextLambda(private val text: String, private val kind: Int) : (Composer, Int) -> Unit {
    private val content = composableLambdaInstance(1967117563, true) @Composable { Text(text) }
    override fun invoke(composer: Composer, changed: Int) { content.invoke(composer, changed) }
}

/**
 * The import dialog's confirm button: while [busy] is unset it parses and stores [json]'s definition; a stored one
 * closes the dialog ([shown]), a refusal shows its reason in [error].
 */
class ConfirmImportLambda(
    private val scope: CoroutineScope, private val viewModel: WorkflowViewModel, private val busy: MutableState<Any?>,
    private val json: MutableState<Any?>, private val shown: MutableState<Any?>, private val error: MutableState<Any?>,
) : (Composer, Int) -> Unit {
    private val content = composableLambdaInstance(-1460692163, true) @Composable {
        TextButton(enabled = busy.value != true, onClick = {
            busy.value = true
            scope.launch {
                viewModel.importDefinition(json.value as String)
                    .onSuccess { shown.value = false; error.value = null }
                    .onFailure { error.value = it.message ?: it.javaClass.simpleName }
                busy.value = false
            }
        }) { Text(stringResource(R.string.workflows_import)) }
    }
    override fun invoke(composer: Composer, changed: Int) { content.invoke(composer, changed) }
}

/** The titles of WorkflowScreen's dialogs: the import dialog's and the message dialog's. */
object DialogTitles {
    @JvmField val editorTitle: Function2<Composer, Int, Any?> = composableLambdaInstance(-1920275496, false) @Composable { Text(stringResource(R.string.workflows_import)) }
    @JvmField val messageTitle: Function2<Composer, Int, Any?> = composableLambdaInstance(648632438, false) @Composable { Text(stringResource(R.string.settings_workflows)) }
}

/** The + button's icon (ActionContents.primary) and the message dialog's OK (secondary). */
object ActionContents {
    @JvmField val primary: ComposableLambda = composableLambdaInstance(-289308860, false) @Composable { Icon(Icons.Filled.Add, stringResource(R.string.workflows_import)) }
    @JvmField val secondary: @Composable RowScope.() -> Unit = { Text(stringResource(android.R.string.ok)) }
}

/** The import dialog's JSON field style: [style] in a monospace font (MountSettingsContent's default kind). */
fun monospaceStyle(style: TextStyle): TextStyle = style.copy(fontFamily = FontFamily.Monospace)

/** The import dialog's dismiss button text (MountSettingsContent kind 10). */
object MenuDefaults {
    @JvmField val menuColors: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.cancel)) }
}
