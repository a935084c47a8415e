package app.core

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.priviren.app.AetherApp
import com.priviren.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient

/** The selected tab of the MCP server sheet (ComposeContent variant 1): 0 the server form, any other the catalog. */
class TabState(initial: Int = 0) {
    var selectedIndex by mutableIntStateOf(initial)
}

/**
 * The fields of the MCP server sheet, in the order AddMcpServerAction hands them to the form's builder
 * (McpServerForm.resolveServer), filled from [server] when one is edited. [label] is the secret text that
 * AddMcpServerAction stores when it is asked to save a token; [error] is the form's message.
 */
class McpEditorState(@JvmField val context: Context, @JvmField val store: ReflectionDao, server: McpServer?) {
    @JvmField val name: MutableState<String> = mutableStateOf(server?.id.orEmpty())
    @JvmField val url: MutableState<String> = mutableStateOf(server?.url.orEmpty())
    @JvmField val token: MutableState<String> = mutableStateOf("")
    @JvmField val enabled: MutableState<Boolean> = mutableStateOf(server?.enabled ?: true)
    @JvmField val transport: MutableState<String> = mutableStateOf(if (server?.isStdio() == true) "stdio" else "http")
    @JvmField val command: MutableState<String> = mutableStateOf(server?.command.orEmpty())
    @JvmField val args: MutableState<String> = mutableStateOf(server?.args.orEmpty().joinToString("\n"))
    @JvmField val env: MutableState<String> = mutableStateOf(server?.env.orEmpty().entries.joinToString("\n") { "${it.key}=${it.value}" })
    @JvmField val headers: MutableState<String> = mutableStateOf(server?.headers.orEmpty().entries.joinToString("\n") { "${it.key}: ${it.value}" })
    @JvmField val timeout: MutableState<String> = mutableStateOf(server?.startupTimeoutSeconds?.toString().orEmpty())
    @JvmField val scope: MutableState<String> = mutableStateOf(server?.oauth?.scopes.orEmpty())
    @JvmField val secret: MutableState<String> = mutableStateOf("")
    @JvmField val source: MutableState<String> = mutableStateOf(server?.note.orEmpty())
    @JvmField val label: MutableState<String> = mutableStateOf("")
    @JvmField val error: MutableState<String?> = mutableStateOf(null)
    @JvmField val oauthClientId: MutableState<String> = mutableStateOf(server?.oauth?.clientId.orEmpty())
    @JvmField val oauthAuthorizationEndpoint: MutableState<String> = mutableStateOf(server?.oauth?.authorizationEndpoint.orEmpty())
    @JvmField val oauthTokenEndpoint: MutableState<String> = mutableStateOf(server?.oauth?.tokenEndpoint.orEmpty())
    @JvmField val oauthAuthorizing: MutableState<Boolean> = mutableStateOf(false)
    @JvmField val oauthAuthorized: MutableState<Boolean> =
        mutableStateOf(server != null && McpBridge.INSTANCE.hasTokens(context, server.id))

    /** The form's authorize (CoroutineAction kind 1): checks the name, the url and the OAuth part, then runs OAuthAuthorizer. */
    fun authorizeAction(scope: CoroutineScope): CoroutineAction = CoroutineAction(
        context, scope, name, oauthClientId, oauthAuthorizationEndpoint, oauthTokenEndpoint, this.scope, error, url,
        token, oauthAuthorizing, oauthAuthorized,
    )

    /** The save action of the form: AddMcpServerAction over these fields, replacing [server] when one is edited. */
    fun saveAction(server: McpServer?, onComplete: () -> Unit): AddMcpServerAction = AddMcpServerAction(
        false, context, server != null, store, Completion(onComplete), server,
        name, url, token, enabled, transport, command, args, env, headers, timeout, scope, secret, source, label,
    )

    /** The form's export: ExportShareAction shares the server these fields describe as a servers.json file. */
    fun exportAction(server: McpServer?): ExportShareAction = ExportShareAction(
        context, store, false, server, name, url, token, enabled, transport, command, args, env, headers, timeout, scope, secret, source,
    )

    private class Completion(val block: () -> Unit) : Thunk {
        override fun invoke(): Any? = block()
    }
}

/** A catalog entry picked in the sheet's catalog tab. */
class McpPreset(@JvmField val name: String, @JvmField val url: String)

/**
 * The MCP server form's builder (ExportShareAction and AddMcpServerAction call it by this name): the server the
 * fields describe, or null when the name is blank or neither a url nor a command is given. A command makes a stdio
 * server with its arguments (one a line) and environment (KEY=value lines); otherwise the url is reached with the
 * headers ("Name: value" lines) and, if a token is given, "Authorization: Bearer <token>". [server], when edited,
 * keeps its OAuth setting and creation time. The OAuth fields (scope, secret) belong to the authorize step
 * (CoroutineAction kind 1) and source is the note.
 */
object McpServerForm {
    @JvmStatic
    fun resolveServer(
        context: Context, saveToken: Boolean, server: McpServer?,
        name: MutableState<*>, url: MutableState<*>, token: MutableState<*>, enabled: MutableState<*>,
        transport: MutableState<*>, command: MutableState<*>, args: MutableState<*>, env: MutableState<*>,
        headers: MutableState<*>, timeout: MutableState<*>, scope: MutableState<*>, secret: MutableState<*>,
        source: MutableState<*>,
    ): McpServer? {
        val id = (name.value as String).trim()
        val endpoint = (url.value as String).trim()
        val run = (command.value as String).trim()
        if (id.isEmpty() || (endpoint.isEmpty() && run.isEmpty())) return null
        val stdio = run.isNotEmpty() && (transport.value == "stdio" || endpoint.isEmpty())
        val headerMap = LinkedHashMap<String, String>()
        if (!stdio) {
            for (line in (headers.value as String).lines()) {
                val at = line.indexOf(':')
                if (at > 0) headerMap[line.substring(0, at).trim()] = line.substring(at + 1).trim()
            }
            val bearer = (token.value as String).trim()
            if (bearer.isNotEmpty()) headerMap["Authorization"] = "Bearer $bearer"
        }
        val envMap = LinkedHashMap<String, String>()
        if (stdio) {
            for (line in (env.value as String).lines()) {
                val at = line.indexOf('=')
                if (at > 0) envMap[line.substring(0, at).trim()] = line.substring(at + 1).trim()
            }
        }
        return McpServer(
            id,
            (source.value as String).trim().ifEmpty { null },
            enabled.value as Boolean,
            if (stdio) null else endpoint,
            headerMap,
            if (stdio) run else null,
            if (stdio) (args.value as String).lines().map { it.trim() }.filter { it.isNotEmpty() } else emptyList(),
            envMap,
            (timeout.value as String).trim().toIntOrNull(),
            if (stdio) null else server?.oauth,
            server?.createdAt ?: System.currentTimeMillis(),
        )
    }

    /** The tools a (non-stdio) server lists, through McpClient with the server's headers on every request. */
    suspend fun listTools(context: Context, server: McpServer): WriteDecision = withContext(Dispatchers.IO) { clientFor(context, server).listTools() }

    /**
     * An McpClient of a (non-stdio) server that sends the server's headers on every request and, once the server
     * is authorized with OAuth (the form's Authorize stored its tokens under its name), its access token as the
     * bearer token, renewed by [OAuthTokenStore.accessToken] when it has expired.
     */
    fun clientFor(context: Context, server: McpServer): McpClient {
        val tokens = OAuthTokenStore(context)
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request().newBuilder()
            server.headers.forEach { (key, value) -> request.header(key, value) }
            tokens.accessToken(server.id)?.let { request.header("Authorization", "Bearer $it") }
            chain.proceed(request.build())
        }.build()
        val config = ConnectorTransportConfig(server.url.orEmpty(), AuthMode.NONE, ConnectorRoute.DIRECT, null, null, null, Any(), 0)
        return McpClient(config, client)
    }
}

/**
 * The OAuth part of the MCP server form (CoroutineAction kind 1 reads it before the authorize): the client
 * ([clientId]) that [discover] registered, with its [authorizationEndpoint], [tokenEndpoint] and [scopes]; null while
 * the client id or an endpoint is blank. The redirect is the loopback callback the client was registered with
 * (OAuthClient.registerClient).
 */
object McpOAuthForms {
    @JvmStatic
    fun buildConfig(clientId: MutableState<*>, authorizationEndpoint: MutableState<*>, tokenEndpoint: MutableState<*>, scopes: MutableState<*>): McpOAuthConfig? {
        val id = (clientId.value as String).trim()
        val authorize = (authorizationEndpoint.value as String).trim()
        val token = (tokenEndpoint.value as String).trim()
        if (id.isEmpty() || authorize.isEmpty() || token.isEmpty()) return null
        return McpOAuthConfig("dynamic", id, authorize, token, (scopes.value as String).trim().ifEmpty { null }, "http://127.0.0.1:53682/callback")
    }

    /**
     * The form's Authorize finds the server's OAuth itself, as OAuthDiscovery does for a connector: the url's
     * 401 names its resource metadata, which names the authorization server (its endpoints and scopes), where a
     * client is registered. They fill the form's OAuth fields (the scopes where none are typed). The failure's
     * message, or null.
     */
    suspend fun discover(state: McpEditorState): String? {
        val app = state.context.applicationContext as AetherApp
        val url = state.url.value.trim()
        val found = withContext(Dispatchers.IO) {
            runCatching {
                val server = OAuthClient(app.httpClient.value, false, 0)
                    .discoverAuthorizationServer(app.oauthDiscovery.value.fetchResourceMetadataUrl(url))
                server to OAuthClient(app.httpClient.value, false, 1).registerClient(server)
            }
        }
        val (server, registration) = found.getOrElse { return it.message ?: it.javaClass.simpleName }
        state.oauthClientId.value = registration.clientId
        state.oauthAuthorizationEndpoint.value = server.authorizationEndpoint
        state.oauthTokenEndpoint.value = server.tokenEndpoint
        if (state.scope.value.isBlank()) state.scope.value = server.scopesSupported.joinToString(" ")
        return null
    }
}

/**
 * material3's TabRow as the sheet calls it; a colour of 0 and a null slot stand for the default. [tabs] is the
 * composable lambda instance the caller remembers (ActionParser.rememberLambda).
 */
object TabRows {
    @JvmStatic
    @Composable
    fun tabRow(
        selectedTabIndex: Int,
        modifier: Modifier = Modifier,
        containerColor: Long = 0L,
        contentColor: Long = 0L,
        indicator: Any? = null,
        divider: Any? = null,
        tabs: ComposableLambda,
    ) {
        TabRow(selectedTabIndex, modifier) { tabs.invoke(currentComposer, 0) }
    }
}

/** foundation-layout's window inset paddings, as the sheet calls them. */
object WindowInsetsPadding {
    @JvmStatic fun imePadding(modifier: Modifier): Modifier = modifier.imePadding()
    @JvmStatic fun navigationBarsPadding(modifier: Modifier): Modifier = modifier.navigationBarsPadding()
}

/** The sheet's two parts: the server form and the catalog (McpServerCatalog). */
object McpForms {
    /** The sheet's tabs (TabsContentLambda kind 20): the form, then the catalog. */
    @JvmStatic
    @Composable
    fun tabs(tabState: TabState) {
        Tab(tabState.selectedIndex == 0, { tabState.selectedIndex = 0 }, text = { Text(stringResource(R.string.connectors_catalog_custom)) })
        Tab(tabState.selectedIndex != 0, { tabState.selectedIndex = 1 }, text = { Text(stringResource(R.string.mcp_tab_catalog)) })
    }

    /** The catalog: a tap on an entry adds it (its route as the name, its upstream as the url) and closes the sheet. */
    @JvmStatic
    @Composable
    fun marketplace(state: McpEditorState, onDismiss: Function0<*>) {
        Column {
            for (entry in McpServerCatalog.servers) {
                Column(Modifier.fillMaxWidth().clickable {
                    state.name.value = entry.route
                    state.url.value = entry.upstream
                    state.saveAction(null) { onDismiss.invoke() }.invoke()
                }.padding(vertical = 10.dp)) {
                    Text(entry.route, style = MaterialTheme.typography.bodyLarge)
                    Text(entry.upstream, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
            }
        }
    }

    /**
     * The server form: name (fixed while editing, as the save replaces the server of that name), url, headers,
     * command, arguments and environment. Save runs AddMcpServerAction and then [onSaved]; while editing, the tools
     * the server lists (McpClient) can be fetched, the server exported (ExportShareAction) and deleted
     * (ActionDispatcher opcode 17).
     */
    @JvmStatic
    @Composable
    fun serverForm(state: McpEditorState, preset: McpPreset?, server: McpServer?, onDismiss: Function0<*>, onSaved: Function0<*>) {
        val scope = rememberCoroutineScope()
        var tools by androidx.compose.runtime.remember { mutableStateOf<String?>(null) }
        if (preset != null && state.name.value.isEmpty()) {
            state.name.value = preset.name
            state.url.value = preset.url
        }
        field(state.name, R.string.mcp_form_name, enabled = server == null)
        field(state.url, R.string.mcp_form_url)
        field(state.headers, R.string.mcp_form_headers, singleLine = false)
        field(state.command, R.string.mcp_form_command)
        field(state.args, R.string.mcp_form_args, singleLine = false)
        field(state.env, R.string.mcp_form_env, singleLine = false)
        field(state.scope, R.string.mcp_form_oauth_scopes)
        // The server's OAuth is found first (a name and url missing, the authorize says so); the authorize ends
        // with a toast, so it runs on the main thread.
        TextButton(onClick = {
            scope.launch(Dispatchers.Main.immediate) {
                val failed = if (state.name.value.isBlank() || state.url.value.isBlank()) null else McpOAuthForms.discover(state)
                if (failed != null) state.error.value = failed else state.authorizeAction(this).invoke()
            }
        }, enabled = !state.oauthAuthorizing.value) {
            Text(stringResource(if (state.oauthAuthorized.value) R.string.mcp_form_oauth_reauthorize else R.string.mcp_form_oauth_authorize))
        }
        if (state.oauthAuthorized.value) Text(stringResource(R.string.mcp_form_oauth_authorized))
        state.error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        Row {
            TextButton(onClick = {
                val error = when {
                    state.name.value.isBlank() -> R.string.mcp_form_error_no_name
                    state.url.value.isBlank() && state.command.value.isBlank() -> R.string.mcp_form_error_no_transport
                    else -> null
                }
                state.error.value = error?.let { state.context.getString(it) }
                if (error == null) state.saveAction(server) { onSaved.invoke() }.invoke()
            }) { Text(stringResource(R.string.connectors_auth_save)) }
            TextButton(onClick = { onDismiss.invoke() }) { Text(stringResource(R.string.connectors_cancel)) }
        }
        if (server != null) {
            Row {
                if (!server.isStdio()) {
                    TextButton(onClick = {
                        tools = state.context.getString(R.string.connectors_detail_testing)
                        scope.launch {
                            val listed = McpServerForm.listTools(state.context, server)
                            tools = if (listed is WriteDecision.Allowed) {
                                val names = (listed.value as ToolListResult).tools.map { it.name }
                                if (names.isEmpty()) state.context.getString(R.string.connectors_tools_empty) else names.joinToString("\n")
                            } else {
                                (listed as ErrResult).error.message
                            }
                        }
                    }) { Text(stringResource(R.string.connectors_detail_test)) }
                }
                TextButton(onClick = { state.exportAction(server).invoke() }) { Text(stringResource(R.string.mcp_form_export)) }
                TextButton(onClick = {
                    ActionDispatcher(state.store, server.id, mutableStateOf<Any?>(server.id), 17).invoke()
                    onDismiss.invoke()
                }) { Text(stringResource(R.string.connectors_delete)) }
            }
            tools?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
        }
    }

    @Composable
    private fun field(value: MutableState<String>, label: Int, enabled: Boolean = true, singleLine: Boolean = true) {
        OutlinedTextField(
            value.value, { value.value = it }, Modifier.fillMaxWidth(), enabled = enabled,
            label = { Text(stringResource(label)) }, singleLine = singleLine,
        )
    }
}
