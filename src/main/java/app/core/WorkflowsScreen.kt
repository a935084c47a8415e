package app.core

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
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
 * The workflows route (FDefaultDelegate kind 13), written from the first commit's WorkflowHelpers.WorkflowScreen,
 * which waits in WorkflowHelpersOther with its list (SettingsLambda case 23, BranchingLambda 16, LazyItemRenderer 2,
 * ChatTask 4's run) for the names of another mapping and those in no file (ConfirmImportLambda, MountSettingsContent 10
 * and 11, the top bar and message slots). Each card is the first commit's (WorkflowHelpers.DefinitionPreview). Its view
 * model and the run's launch are written here from their callers.
 */

/**
 * The stored workflow definitions (uiState, newest first) and what the screen does with them: import a definition's
 * JSON, delete one, and start a run (WorkflowRepository.runWorkflow), whose result is the run's id or the reason it
 * did not start.
 */
class WorkflowViewModel(app: AetherApp) : ViewModel(), DefinitionSource {
    private val repository = app.repository()
    private val definitions = MutableStateFlow<List<WorkflowDefinitionEntity>>(emptyList())
    val uiState: StateFlow<List<WorkflowDefinitionEntity>> = definitions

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

/** The example the import dialog starts from, as the first commit's screen gives it. */
private const val EXAMPLE_WORKFLOW = "{\n  \"id\": \"example-echo-chain\",\n  \"name\": \"Example: echo chain\",\n  \"nodes\": [\n    { \"id\": \"A\", \"type\": \"SHELL\", \"params\": { \"command\": \"echo hello\" } },\n    { \"id\": \"B\", \"type\": \"SHELL\", \"params\": { \"command\": \"echo got: {{A.outputs.output}}\" } }\n  ],\n  \"edges\": [ { \"from\": \"A\", \"to\": \"B\" } ]\n}"

/**
 * The list of workflows: each card names its workflow and its nodes, with Run (a started run opens
 * workflow_run/{runId}/{workflowId} through onOpenRun; a refusal shows its reason) and Delete. The + button opens the
 * import dialog over the example definition.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WorkflowsScreen(onBack: Thunk, onOpenRun: Function2<Any?, Any?, Any?>) {
    val app = LocalContext.current.applicationContext as AetherApp
    val viewModel: WorkflowViewModel = viewModel { WorkflowViewModel(app) }
    val workflows = viewModel.uiState.collectAsState() as MutableState<List<WorkflowDefinitionEntity>>
    val scope = rememberCoroutineScope()
    var importing by remember { mutableStateOf(false) }
    var json by remember { mutableStateOf(EXAMPLE_WORKFLOW) }
    var importError by remember { mutableStateOf<String?>(null) }
    val running = remember { mutableStateOf<String?>(null) }
    val message = remember { mutableStateOf<String?>(null) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.settings_workflows)) },
                navigationIcon = { IconButton(onClick = { onBack.invoke() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) } },
            )
        },
        floatingActionButton = {
            FloatingActionButton(onClick = { importing = true }) { Icon(Icons.Filled.Add, stringResource(R.string.workflows_import)) }
        },
    ) { padding ->
        // The first commit's list (SettingsLambda case 23): the empty message or a card per workflow (BranchingLambda 16,
        // LazyItemRenderer 2); a card's Run starts the run (ChatTask 4), its Delete removes the definition (TaskRunnable 28).
        val list = remember(workflows, viewModel, onOpenRun) { SettingsLambda(workflows, viewModel, onOpenRun, running, message, 23) }
        list.invoke(padding, currentComposer, 0)
    }
    if (importing) {
        AlertDialog(
            onDismissRequest = { importing = false },
            confirmButton = {
                TextButton(onClick = {
                    scope.launch {
                        viewModel.importDefinition(json)
                            .onSuccess { importing = false; importError = null }
                            .onFailure { importError = it.message ?: it.javaClass.simpleName }
                    }
                }) { Text(stringResource(R.string.workflows_import)) }
            },
            dismissButton = { TextButton(onClick = { importing = false }) { Text(stringResource(R.string.cancel)) } },
            title = { Text(stringResource(R.string.workflows_import)) },
            text = {
                Column {
                    OutlinedTextField(json, { json = it; importError = null }, Modifier.fillMaxWidth().heightIn(max = 320.dp), isError = importError != null)
                    importError?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                }
            },
        )
    }
    message.value?.let { text ->
        AlertDialog(
            onDismissRequest = { message.value = null },
            confirmButton = { TextButton(onClick = { message.value = null }) { Text(stringResource(android.R.string.ok)) } },
            text = { Text(text) },
        )
    }
}
