package app.core

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.priviren.app.R
import com.priviren.app.data.db.ConnectorEntity
import com.priviren.app.data.db.TeamBotEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import java.net.URI
import java.util.Locale

/*
 * The parts of a connector's page (ConnectorUi.ConnectorDetailScreen and its rows) that no file holds,
 * written from their calls there: the row models, the tabs, the connection test's result, the first-party
 * gateway's state (a stand-in: no gateway entry, never signed in, so every connector is reached directly),
 * the page's buttons and sections, and its lost content lambdas.
 */

/** A cached tool as the tools tab lists it. */
data class ConnectorToolModel(val name: String, val description: String, val readOnly: Boolean)

/** One grants-tab row: the main chat ([bot] null) or a bot, by its grant subject ("main", "bot:<id>"). */
data class GrantRowModel(val subject: String, val bot: TeamBotEntity?, val granted: Boolean, val blocked: Boolean)

/** The page's tabs, in the order of their footers (tools, then grants). */
enum class DetailTab { TOOLS, GRANTS }

/** The first-party gateway's errors, in the order of their connectors_gateway_* messages. */
enum class GatewayError { DEVICE_TOKEN_EXPIRED, LOGIN_REQUIRED, AUTH_UNAVAILABLE, GATEWAY_CLOSED, UPSTREAM_AUTH }

/** Why a connection test failed, as far as the page tells them apart. */
enum class FailureCategory { CREDENTIAL, CONNECTION }

/** A connection test's end: the server answered, or the probe failed. */
sealed interface ConnectorTestResult

data class ConnectorTestSuccess(val serverName: String, val version: String, val toolCount: Int, val elapsedMs: Long) : ConnectorTestResult

data class ConnectorTestFailure(
    val code: ConnectorSchemaFingerprint.DenialCode,
    val category: FailureCategory,
    val gatewayError: GatewayError?,
) : ConnectorTestResult

/** An endpoint's scheme, host and port. */
data class EndpointParts(val scheme: String, val host: String, val port: Int)

/** Texts for known tool names; no file names any, so a tool shows the server's description. */
object ToolDescriptions {
    val byName: Map<String, String> = emptyMap()
}

/** One endpoint of the first-party gateway. */
class GatewayEntry(val endpoint: String, val enabled: Boolean)

/** The first-party gateway's endpoints (a sign-in service, not rebuilt: it holds none). */
class GatewayRegistry(val entries: List<GatewayEntry>) {
    companion object {
        val instance = GatewayRegistry(emptyList())
    }
}

/** Whether the user is signed in to the first-party gateway (a sign-in service, not rebuilt: never). */
object GatewaySession {
    val signedIn: StateFlow<Boolean> = MutableStateFlow(false)
}

/** Two endpoints match when their scheme, host, port and path agree (case aside, without a trailing slash). */
fun endpointsMatch(first: String, second: String): Boolean {
    fun key(url: String) = runCatching {
        val uri = URI(url.trim())
        val scheme = uri.scheme.lowercase(Locale.ROOT)
        val port = if (uri.port != -1) uri.port else if (scheme == "https") 443 else 80
        listOf(scheme, uri.host.lowercase(Locale.ROOT), port, uri.path.orEmpty().trimEnd('/'))
    }.getOrNull()
    return key(first) != null && key(first) == key(second)
}

/** The page's connector icon (one for every endpoint: the files hold no per-service art). */
fun connectorIconFor(endpointUrl: String): ImageVector = Icons.Filled.Build

fun readToolIcon(): ImageVector = Icons.Outlined.Info

fun writeToolIcon(): ImageVector = Icons.Outlined.Edit

@Composable
fun ConnectorIcon(icon: ImageVector, size: Int, iconSize: Int) {
    Box(
        Modifier.size(size.dp).background(MaterialTheme.colorScheme.primaryContainer, RoundedCornerShape((size / 4).dp)),
        contentAlignment = Alignment.Center,
    ) {
        Icon(icon, contentDescription = null, modifier = Modifier.size(iconSize.dp), tint = MaterialTheme.colorScheme.onPrimaryContainer)
    }
}

@Composable
fun AppSection(title: String? = null, footer: String? = null, content: @Composable ColumnScope.() -> Unit) {
    SettingsWidgets.SettingsSection(title, footer, Modifier, null, content)
}

@Composable
fun AppSwitch(checked: Boolean, onCheckedChange: (Boolean) -> Unit, enabled: Boolean = true) {
    Switch(checked = checked, onCheckedChange = onCheckedChange, enabled = enabled)
}

@Composable
fun AppButton(onClick: (() -> Unit)?, enabled: Boolean = true, shape: Shape = ButtonDefaults.shape, content: @Composable RowScope.() -> Unit) {
    Button(onClick = { onClick?.invoke() }, enabled = enabled && onClick != null, shape = shape, content = content)
}

@Composable
fun AppOutlinedButton(onClick: (() -> Unit)?, shape: Shape = ButtonDefaults.outlinedShape, content: @Composable RowScope.() -> Unit) {
    OutlinedButton(onClick = { onClick?.invoke() }, enabled = onClick != null, shape = shape, content = content)
}

@Composable
fun AppTextButton(onClick: () -> Unit, content: @Composable RowScope.() -> Unit) {
    TextButton(onClick = onClick, content = content)
}

@Composable
fun SignInButtonLabel() {
    Text(stringResource(R.string.connectors_sign_in_button))
}

@Composable
fun ReLoginButtonLabel() {
    Text(stringResource(R.string.connectors_sign_in_again))
}

/** The tab row's entries, one a [DetailTab]: the tools and the grants (connectors_tab_*). */
@Composable
fun DetailTabItems(tab: DetailTab, onSelect: (DetailTab) -> Unit) {
    for (entry in DetailTab.entries) {
        val label = when (entry) {
            DetailTab.TOOLS -> stringResource(R.string.connectors_tab_tools)
            DetailTab.GRANTS -> stringResource(R.string.connectors_tab_grants)
        }
        Tab(selected = entry == tab, onClick = { onSelect(entry) }, text = { Text(label) })
    }
}

/**
 * The tools or grants tab under the tab row: the cached tools (or "No tools"), or a switch per grant
 * row whose change is stored through ConnectorUi.setGrant.
 */
@Composable
fun ToolsAndGrantsContent(
    tab: DetailTab,
    tabName: MutableState<String>,
    grantRows: List<GrantRowModel>,
    tools: MutableState<List<ConnectorToolModel>>,
    scope: CoroutineScope,
    repository: ConnectorRepository,
    connector: ConnectorEntity,
    grants: MutableState<Set<String>>,
    onChanged: () -> Unit,
) {
    ConnectorUi.DetailTabRow(tab) { tabName.value = it.name }
    when (tab) {
        DetailTab.TOOLS -> {
            val list = tools.value
            if (list.isEmpty()) {
                Text(stringResource(R.string.connectors_tools_empty), Modifier.padding(14.dp), color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            list.forEachIndexed { index, tool -> ConnectorUi.ToolRow(tool, index < list.size - 1) }
        }
        DetailTab.GRANTS -> grantRows.forEachIndexed { index, row ->
            ConnectorUi.GrantRow(row, index < grantRows.size - 1) { granted ->
                scope.launch { ConnectorUi.setGrant(repository, connector, onChanged, grants, row, granted) }
            }
        }
    }
}

/** The test button ("Testing…" while it runs) and the last result (ConnectorUi.TestResultMessage). */
@Composable
fun ConnectionTestContent(
    repository: ConnectorRepository,
    scope: CoroutineScope,
    onChanged: () -> Unit,
    tools: MutableState<List<ConnectorToolModel>>,
    grants: MutableState<Set<String>>,
    credential: MutableState<CredentialState?>,
    testing: MutableState<Boolean>,
    testResult: MutableState<ConnectorTestResult?>,
    connector: ConnectorEntity,
) {
    AppButton(onClick = {
        testing.value = true
        scope.launch {
            testResult.value = repository.testConnection(connector.id)
            ConnectorUi.loadConnectorDetail(repository, connector, tools, grants, credential)
            testing.value = false
            onChanged()
        }
    }, enabled = !testing.value) {
        Text(stringResource(if (testing.value) R.string.connectors_detail_testing else R.string.connectors_detail_test))
    }
    testResult.value?.let { ConnectorUi.TestResultMessage(it) }
}

/**
 * The connector's authentication: none needs nothing; a bearer connector shows its credential's state and
 * takes a new access token, stored (AppState2.storeCredential) and then checked by a probe that lists
 * the tools; an OAuth connector shows its sign-in (ConnectorUi.OAuthSection).
 */
@Composable
fun AuthSectionContent(
    repository: ConnectorRepository,
    scope: CoroutineScope,
    onChanged: () -> Unit,
    tools: MutableState<List<ConnectorToolModel>>,
    grants: MutableState<Set<String>>,
    credential: MutableState<CredentialState?>,
    authInput: MutableState<String>,
    authSaving: MutableState<Boolean>,
    authError: MutableState<String?>,
    connector: ConnectorEntity,
) {
    when (connector.authMode) {
        "none" -> {
            Text(stringResource(R.string.connectors_auth_none_current), Modifier.padding(horizontal = 14.dp, vertical = 6.dp))
            Text(stringResource(R.string.connectors_auth_none_hint), Modifier.padding(horizontal = 14.dp), color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        else -> {
            Text(stringResource(R.string.connectors_auth_current, ConnectorUi.credentialStatusLabel(credential.value)), Modifier.padding(horizontal = 14.dp, vertical = 6.dp))
            if (connector.authMode == "oauth") {
                // After a sign-in the section's status line reads the new credential.
                ConnectorUi.OAuthSection(repository, connector, credential.value, scope) {
                    scope.launch { ConnectorUi.loadConnectorDetail(repository, connector, tools, grants, credential) }
                    onChanged()
                }
                return
            }
            val failed = stringResource(R.string.connectors_auth_failed)
            OutlinedTextField(authInput.value, { authInput.value = it; authError.value = null }, Modifier.fillMaxWidth().padding(horizontal = 14.dp),
                label = { Text(stringResource(R.string.connectors_auth_token_advanced)) }, singleLine = true)
            authError.value?.let { Text(it, Modifier.padding(horizontal = 14.dp), color = MaterialTheme.colorScheme.error) }
            AppButton(onClick = {
                authSaving.value = true
                scope.launch {
                    if (repository.registry.storeCredential(connector.id, authInput.value.trim())) {
                        authInput.value = ""
                        ConnectorProbeRunner(repository, connector.id, true).run()
                    } else {
                        authError.value = failed
                    }
                    ConnectorUi.loadConnectorDetail(repository, connector, tools, grants, credential)
                    authSaving.value = false
                    onChanged()
                }
            }, enabled = !authSaving.value && authInput.value.isNotBlank()) {
                Text(stringResource(R.string.connectors_auth_save))
            }
        }
    }
}

@Composable
fun RemoveConnectorRow(confirmRemoval: MutableState<Boolean>) {
    TextButton(onClick = { confirmRemoval.value = true }, Modifier.fillMaxWidth()) {
        Text(stringResource(R.string.connectors_delete), color = MaterialTheme.colorScheme.error)
    }
}

@Composable
fun RemoveConnectorTitle() {
    Text(stringResource(R.string.connectors_delete))
}

@Composable
fun RemoveConnectorMessage() {
    Text(stringResource(R.string.connectors_delete_confirm))
}

@Composable
fun RemoveConnectorDismissButton(confirmRemoval: MutableState<Boolean>) {
    TextButton(onClick = { confirmRemoval.value = false }) { Text(stringResource(R.string.connectors_delete_cancel)) }
}

/** Deletes the connector (its row, its registration, its grants from the index), then closes the dialog. */
@Composable
fun RemoveConnectorConfirmButton(scope: CoroutineScope, repository: ConnectorRepository, connector: ConnectorEntity, onChanged: () -> Unit, confirmRemoval: MutableState<Boolean>) {
    TextButton(onClick = {
        scope.launch {
            repository.removeConnector(connector.id)
            confirmRemoval.value = false
            onChanged()
        }
    }) { Text(stringResource(R.string.connectors_delete), color = MaterialTheme.colorScheme.error) }
}

/**
 * Once per login state of a connector reached through the gateway, a READY state (after a sign-in)
 * lists its tools again and reloads the page.
 */
suspend fun refreshAfterLogin(
    state: GatewayLoginState,
    repository: ConnectorRepository,
    connector: ConnectorEntity,
    refreshed: MutableSet<GatewayLoginState>,
    onChanged: () -> Unit,
    tools: MutableState<List<ConnectorToolModel>>,
    grants: MutableState<Set<String>>,
    credential: MutableState<CredentialState?>,
) {
    if (state != GatewayLoginState.READY || connector.route != ConnectorRoute.GATEWAY.key || !refreshed.add(state)) return
    ConnectorProbeRunner(repository, connector.id, true).run()
    ConnectorUi.loadConnectorDetail(repository, connector, tools, grants, credential)
    onChanged()
}

/** The tools of [connectorId] as the tools tab lists them: the registry's catalog, else the stored tool cache. */
suspend fun ConnectorRepository.tools(connectorId: String): List<ConnectorToolModel> =
    (registry.toolCatalog(connectorId)?.tools ?: getCachedTools(connectorId)).map { ConnectorToolModel(it.name, it.description, it.readOnlyHint) }

suspend fun ConnectorRepository.grants(connectorId: String): Set<String> = getGrantPrincipals(connectorId)

suspend fun ConnectorRepository.grant(connectorId: String, subject: String) = addGrant(connectorId, subject)

suspend fun ConnectorRepository.revoke(connectorId: String, subject: String) = revokeGrant(connectorId, subject)

suspend fun ConnectorRepository.credentialStatus(connectorId: String): CredentialStatus =
    registry.credentialStatus(connectorId)

/** The credential's state, as the page reads it. */
val CredentialStatus.status: CredentialState get() = state

/**
 * Probes the connector (ConnectorProbeRunner, which stores its status and tool cache) and times it: the
 * server's name and tool count, or the failure's code (its connectors_error_* message) and category.
 */
suspend fun ConnectorRepository.testConnection(connectorId: String): ConnectorTestResult {
    val started = System.currentTimeMillis()
    return when (val outcome = ConnectorProbeRunner(this, connectorId, true).run()) {
        is ConnectorProbeOutcome.Success -> ConnectorTestSuccess(outcome.catalog.serverName, "", outcome.catalog.tools.size, System.currentTimeMillis() - started)
        is ConnectorProbeOutcome.Failed -> {
            val code = outcome.error.code
            ConnectorTestFailure(testCode(code), if (code == DenialCode.AUTH_EXPIRED) FailureCategory.CREDENTIAL else FailureCategory.CONNECTION, null)
        }
    }
}

/** This version's client code as the page's error code. */
private fun testCode(code: DenialCode): ConnectorSchemaFingerprint.DenialCode = when (code) {
    DenialCode.TIMEOUT -> ConnectorSchemaFingerprint.DenialCode.TIMEOUT
    DenialCode.ENDPOINT_UNREACHABLE -> ConnectorSchemaFingerprint.DenialCode.UNREACHABLE
    DenialCode.AUTH_EXPIRED -> ConnectorSchemaFingerprint.DenialCode.AUTH_REQUIRED
    DenialCode.RATE_LIMITED -> ConnectorSchemaFingerprint.DenialCode.RATE_LIMITED
    DenialCode.HTTP_ERROR -> ConnectorSchemaFingerprint.DenialCode.HTTP
    DenialCode.PROTOCOL_ERROR -> ConnectorSchemaFingerprint.DenialCode.PROTOCOL
    DenialCode.PROTOCOL_UNSUPPORTED -> ConnectorSchemaFingerprint.DenialCode.PROTOCOL_UNSUPPORTED
    DenialCode.SESSION_LOST_WRITE_NOT_REPLAYED -> ConnectorSchemaFingerprint.DenialCode.SESSION_LOST_WRITE
    DenialCode.DENIED_BY_USER -> ConnectorSchemaFingerprint.DenialCode.DENIED
    DenialCode.INTERNAL_ERROR -> ConnectorSchemaFingerprint.DenialCode.INTERNAL
}

/** Deletes the connector's row (the connectors table's given delete), its registration and its grants from the index. */
suspend fun ConnectorRepository.removeConnector(connectorId: String) {
    withContext(Dispatchers.IO) {
        val statement = QueryAdapter(dao.__db, 1)
        val stmt = statement.acquire()
        try {
            stmt.bindString(1, connectorId)
            stmt.executeUpdateDelete()
        } finally {
            statement.release(stmt)
        }
    }
    registry.unregister(connectorId)
    access.buildGrantMap()
}

/** How a connector's OAuth sign-in ended (ConnectorUi.OAuthSection's message): the kinds of the connector flow. */
data object OAuthDone : OAuthResult()

data object OAuthPortInUse : OAuthResult()

data object OAuthTimeout : OAuthResult()

data object OAuthCancelled : OAuthResult()

data object OAuthDenied : OAuthResult()

data class OAuthFailed(val reason: OAuthFailureReason) : OAuthResult()

/** Why a sign-in failed, in the order of OAuthSection's messages (discovery, registration, insecure, state). */
enum class OAuthFailureReason { DISCOVERY, REGISTRATION, TOKEN_EXCHANGE, NETWORK, INSECURE_URL, REDIRECT_REFUSED, CALLBACK, STATE_MISMATCH }

@Composable
fun OAuthButtonLabel(credentialState: CredentialState?, running: MutableState<Boolean>) {
    Text(stringResource(when {
        running.value -> R.string.connectors_oauth_waiting
        credentialState == CredentialState.ACTIVE -> R.string.connectors_oauth_reauthorize
        else -> R.string.connectors_oauth_authorize
    }))
}

@Composable
fun CancelOAuthLabel() {
    Text(stringResource(R.string.connectors_cancel))
}

/** Cancels the sign-in that [cancelHandle] holds (its job), which then ends as OAuthCancelled. */
fun cancelOAuth(cancelHandle: MutableState<Any?>) {
    (cancelHandle.value as? Job)?.cancel()
}

/**
 * Signs the OAuth connector in: OAuthDiscovery finds the server from the endpoint's 401 and registers a
 * client, the browser opens the authorization URL while LocalCallbackServer waits on the loopback
 * redirect, and the callback's code is exchanged for tokens (stored for the connector); then a probe
 * lists the tools with them. The outcome, the running flag and the cancel handle are kept in the states.
 */
fun startOAuthSignIn(
    scope: CoroutineScope,
    running: MutableState<Boolean>,
    outcome: MutableState<OAuthResult?>,
    repository: ConnectorRepository,
    connector: ConnectorEntity,
    onChanged: () -> Unit,
    cancelHandle: MutableState<Any?>,
    context: Context,
) {
    running.value = true
    outcome.value = null
    cancelHandle.value = scope.launch {
        val result = try {
            withTimeout(300_000L) { signIn(repository, connector, context) }
        } catch (e: TimeoutCancellationException) {
            OAuthTimeout
        } catch (e: CancellationException) {
            OAuthCancelled
        }
        outcome.value = result
        running.value = false
        cancelHandle.value = null
        if (result == OAuthDone) {
            ConnectorProbeRunner(repository, connector.id, true).run()
            onChanged()
        }
    }
}

private suspend fun signIn(repository: ConnectorRepository, connector: ConnectorEntity, context: Context): OAuthResult {
    val definition = ConnectorDefinition(connector.id, connector.name, connector.endpointUrl, AuthMode.OAUTH, ConnectorRoute.DIRECT)
    val started = repository.oauthDiscovery.discover(definition)
    if (started is AuthStartResult.Failed) return OAuthFailed(failureReason(started.reason))
    val pending = started as PendingAuth
    // The caller's scope is the page's (the main thread), where the browser is started.
    val callback = LocalCallbackServer().awaitCallback {
        context.applicationContext.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(pending.authorizationUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
    return when (callback) {
        CallbackResult.PortUnavailable -> OAuthPortInUse
        is CallbackResult.CallbackSuccess -> repository.oauthDiscovery.handleCallback(pending, callback.code, callback.state.orEmpty())
            .fold({ OAuthDone }, { OAuthFailed(failureReason((it as? ParseFailure)?.reason ?: ErrorKind.TOKEN_EXCHANGE_FAILED)) })
        null, CallbackResult.ServerError -> OAuthFailed(OAuthFailureReason.CALLBACK)
        else -> OAuthDenied
    }
}

private fun failureReason(kind: ErrorKind): OAuthFailureReason = when (kind) {
    ErrorKind.DISCOVERY_FAILED, ErrorKind.EXTRACT -> OAuthFailureReason.DISCOVERY
    ErrorKind.DCR_UNSUPPORTED, ErrorKind.REGISTRATION_FAILED -> OAuthFailureReason.REGISTRATION
    ErrorKind.INSECURE_URL -> OAuthFailureReason.INSECURE_URL
    ErrorKind.REDIRECT_REFUSED -> OAuthFailureReason.REDIRECT_REFUSED
    ErrorKind.STATE_MISMATCH -> OAuthFailureReason.STATE_MISMATCH
    ErrorKind.NETWORK -> OAuthFailureReason.NETWORK
    else -> OAuthFailureReason.TOKEN_EXCHANGE
}
