package app.core

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.priviren.app.AetherApp
import androidx.compose.ui.unit.dp
import com.priviren.app.R
import com.priviren.app.data.db.ConnectorEntity
import com.priviren.app.data.db.TeamBotEntity

/** Which list an entry of the managed list (ComposeContent variant 0) is looked up in, by its ordinal. */
enum class ManagedConnectorKind { MCP_SERVER, CONNECTOR }

/**
 * One row of the connectors screen's managed list (ComposeContent variant 0): an MCP server of the
 * repository's servers ([kind] MCP_SERVER) or a stored connector (CONNECTOR), by [id], with the [status]
 * its row shows (a connector's stored status; "active" or "disabled" for a server, by its switch).
 */
class ManagedConnector(
    @JvmField val kind: ManagedConnectorKind,
    @JvmField val id: String,
    @JvmField val status: String,
)

/**
 * A two-argument callback with its first argument bound, as the managed list builds the server switch's
 * handler: kind 23 calls [target] with [payload] and the switch's new value.
 */
class PartialLambda(
    @JvmField val target: Function2<Any?, Any?, Any?>,
    @JvmField val kind: Int,
    @JvmField val payload: Any?,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = when (kind) {
        23 -> target.invoke(payload, value)
        else -> throw IllegalStateException("PartialLambda kind $kind")
    }
}

/**
 * The connectors / MCP servers screen of the "connectors" and "mcp" routes (ComposableScreen; R8 named it
 * ListFactory.Render). The first commit holds the managed list inside it (ComposeContent variant 0): the MCP
 * servers of [mcpRepository] (newest first, as the repository orders them), then the stored connectors; a
 * server's switch is FunctionDispatcher2 kind 5.
 */
@OptIn(ExperimentalMaterial3Api::class)
object ConnectorsScreen {
    @Composable
    fun Render(
        mcpRepository: ReflectionDao,
        container: AppServices,
        envVarRepository: EnvVarRepository,
        onBack: Function0<*>,
        onOpenAccount: Function0<*>,
    ) {
        val app = LocalContext.current.applicationContext as AetherApp
        val servers by mcpRepository.servers.collectAsState()
        var connectors by remember { mutableStateOf<List<ConnectorEntity>?>(null) }
        var reloads by remember { mutableStateOf(0) }
        LaunchedEffect(reloads) { connectors = app.connectorLoader.value.dao.selectAll() }
        val onServerToggle = remember(mcpRepository) { FunctionDispatcher2(5, mcpRepository) }
        val onServerClick = remember { ServerPick() }
        val onConnectorClick = remember { ServerPick() }
        val loaded = connectors
        val entries = ArrayList<ManagedConnector>()
        servers.forEach { entries += ManagedConnector(ManagedConnectorKind.MCP_SERVER, it.id, if (it.enabled) "active" else "disabled") }
        loaded?.forEach { entries += ManagedConnector(ManagedConnectorKind.CONNECTOR, it.id, it.status) }
        var adding by remember { mutableStateOf(false) }
        var addingConnector by remember { mutableStateOf(false) }
        var importing by remember { mutableStateOf(false) }
        // A tapped connector's page (ConnectorUi.ConnectorDetailScreen) takes the list's place; back returns to the list.
        val opened = loaded?.firstOrNull { it.id == onConnectorClick.picked }
        var bots by remember { mutableStateOf<List<TeamBotEntity>>(emptyList()) }
        LaunchedEffect(opened?.id) { if (opened != null) bots = app.container.database.teamBotDao().getAllTeamBots() }
        SettingsWidgets.SettingsScaffold(
            title = opened?.name ?: stringResource(R.string.connectors_title),
            onBack = { if (opened != null) onConnectorClick.picked = null else onBack.invoke() },
            actions = {
                if (opened == null) {
                    TextButton(onClick = { adding = true }) { Text(stringResource(R.string.mcp_add)) }
                    TextButton(onClick = { importing = true }) { Text(stringResource(R.string.mcp_import)) }
                    TextButton(onClick = { addingConnector = true }) { Text(stringResource(R.string.connectors_add_choice_title)) }
                }
            },
        ) {
            if (opened != null) {
                ConnectorUi.ConnectorDetailScreen(app.connectorLoader.value, opened, bots, { reloads++ }, null)
            } else {
                SettingsWidgets.SettingsSection(null, null, Modifier, null) {
                    ComposeContent(loaded == null, entries, servers, onServerClick, onServerToggle, loaded ?: emptyList<ConnectorEntity>(), onConnectorClick)
                        .invoke(this, currentComposer, 0)
                }
            }
        }
        if (addingConnector) {
            val scope = rememberCoroutineScope()
            ConnectorUi.AddConnectorDialog(app.connectorLoader.value, { addingConnector = false }, {
                addingConnector = false
                reloads++
            }, scope, null, null, null, null)
        }
        if (importing) McpImportDialog(mcpRepository) { importing = false }
        val editing = onServerClick.picked as McpServer?
        if (adding || editing != null) {
            val context = LocalContext.current
            val close = { adding = false; onServerClick.picked = null }
            val editor = remember(editing) { McpEditorState(context, mcpRepository, editing) }
            val tabState = remember(editing) { TabState() }
            ModalBottomSheet(onDismissRequest = close, sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)) {
                ComposeContent(editing != null, editor, null, editing, close, close, tabState, 1).invoke(this, currentComposer, 0)
            }
        }
    }
}

/**
 * The MCP import: the pasted JSON (a servers.json, a map of servers or one server) goes to the first commit's
 * StateAction kind 9, which stores the servers it finds in servers.json and closes the dialog, or shows
 * mcp_import_none.
 */
@Composable
private fun McpImportDialog(mcpRepository: ReflectionDao, onDone: () -> Unit) {
    val context = LocalContext.current
    val text = remember { mutableStateOf("") }
    val error = remember { mutableStateOf<String?>(null) }
    val confirm = remember { StateAction(object : Thunk { override fun invoke(): Any? = onDone() }, text, error, mcpRepository, context, 9) }
    AlertDialog(
        onDismissRequest = onDone,
        title = { Text(stringResource(R.string.mcp_import)) },
        text = {
            Column {
                OutlinedTextField(text.value, { text.value = it; error.value = null }, Modifier.fillMaxWidth(),
                    label = { Text(stringResource(R.string.mcp_import_hint)) }, minLines = 4)
                error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            }
        },
        confirmButton = { TextButton(onClick = { confirm.invoke() }) { Text(stringResource(R.string.mcp_import)) } },
        dismissButton = { TextButton(onClick = onDone) { Text(stringResource(R.string.common_cancel)) } },
    )
}

/** Keeps the last item a row's tap handed on (the server to edit, the connector to open). */
private class ServerPick : Function1<Any?, Unit> {
    var picked by mutableStateOf<Any?>(null)
    override fun invoke(item: Any?) {
        picked = item
    }
}

/** The status word under a row: the connectors_status_* string of [status], or the status as stored. */
@Composable
private fun statusLabel(status: String): String = when (status) {
    "active" -> stringResource(R.string.connectors_status_active)
    "disabled" -> stringResource(R.string.connectors_status_disabled)
    "degraded" -> stringResource(R.string.connectors_status_degraded)
    "needs_auth" -> stringResource(R.string.connectors_status_needs_auth)
    else -> status
}

/** A managed list row (ListFactory2.mcpServerRow / connectorRow): title, subtitle and status; a tap runs [onClick]. */
@Composable
private fun ManagedRow(title: String, subtitle: String, status: String, showDivider: Boolean, onClick: () -> Unit, trailing: @Composable () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(title, style = MaterialTheme.typography.bodyLarge)
            if (subtitle.isNotEmpty()) Text(subtitle, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
            Text(statusLabel(status), style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        trailing()
    }
    if (showDivider) HorizontalDivider(Modifier.padding(start = 16.dp))
}

/** An MCP server's row: its id, its url (or command), its status and its on/off switch. */
@Composable
fun McpServerRow(server: McpServer, status: String, showDivider: Boolean, onClick: Function0<*>, onToggle: Function1<Any?, *>) {
    ManagedRow(server.id, server.url ?: server.command.orEmpty(), status, showDivider, { onClick.invoke() }) {
        Switch(checked = server.enabled, onCheckedChange = { onToggle.invoke(it) })
    }
}

/** A stored connector's row: its name, its endpoint and its status. */
@Composable
fun ConnectorRow(connector: ConnectorEntity, status: String, showDivider: Boolean, onClick: Function0<*>) {
    ManagedRow(connector.name, connector.endpointUrl, status, showDivider, { onClick.invoke() }) {}
}
